package com.ralsavia.paperlitcore.domain;

import com.ralsavia.reader.util.JsonModel;

/**
 * A publication of the newsstand, as the backend describes it.
 */
public class Publication extends JsonModel<Publication> {
}
