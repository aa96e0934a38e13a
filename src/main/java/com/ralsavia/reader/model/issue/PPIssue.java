package com.ralsavia.reader.model.issue;

import com.ralsavia.reader.util.JsonModel;

/**
 * An issue as the reader opens it, with the values of the issue it was made from.
 */
public class PPIssue extends JsonModel<PPIssue> {

    public String getIssueId() {
        return getStringForKey("issueId");
    }

    public String getPublicationId() {
        return getStringForKey("publicationId");
    }
}
