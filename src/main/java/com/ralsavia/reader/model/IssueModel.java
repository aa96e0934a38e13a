package com.ralsavia.reader.model;

import com.ralsavia.reader.util.JsonModel;

/**
 * An issue as the app's screens and readers handle it: made from the reader's issue or an archived one, with
 * their values.
 */
public class IssueModel extends JsonModel<IssueModel> {

    public IssueModel(JsonModel<?> issue) {
        setData(issue.toString());
    }

    public String getPublicationId() {
        return getStringForKey("publicationId");
    }

    public String getIssueId() {
        return getStringForKey("issueId");
    }
}
