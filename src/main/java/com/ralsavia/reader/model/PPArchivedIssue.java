package com.ralsavia.reader.model;

import com.ralsavia.reader.util.JsonModel;

/**
 * An issue of the user's archive: which issue of which publication, and the date of the copy they have.
 */
public class PPArchivedIssue extends JsonModel<PPArchivedIssue> {

    public String getIssueId() {
        return getStringForKey("issueId");
    }

    public String getPublicationId() {
        return getStringForKey("publicationId");
    }

    public String getDate() {
        return getStringForKey("date");
    }
}
