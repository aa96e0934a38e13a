package com.ralsavia.reader.util;

/**
 * A JSON model that the API answers with: see {@link ApiResult} and {@link Configuration}, which this name hands on to.
 */
public class JsonModel<T extends JsonModel<T>> extends ApiResult<T> {
}
