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

    public int getNumber() {
        return getIntForKey("number", -1);
    }

    public String getUniqueId() {
        return getStringForKey("uniqueId");
    }

    public String getIssueKey() {
        return getStringForKey("issueKey");
    }

    public String getDate() {
        return getStringForKey("date");
    }
}
