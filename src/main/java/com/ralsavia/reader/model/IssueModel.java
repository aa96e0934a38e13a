package com.ralsavia.reader.model;

/**
 * An issue as the app's screens and readers handle it.
 */
public class IssueModel {
}
