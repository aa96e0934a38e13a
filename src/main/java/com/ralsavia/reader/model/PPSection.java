package com.ralsavia.reader.model;

/**
 * A section of an issue, as IssueContent.getSections lists them.
 */
public class PPSection {
}
