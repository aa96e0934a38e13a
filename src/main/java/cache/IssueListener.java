package cache;

import com.ralsavia.reader.model.issue.PPIssue;

import logging.Logger;

/**
 * Hears how the loading of an issue ends. Its own handling logs it; subclasses add theirs and call it.
 */
public class IssueListener {

    public void onError(Exception e) {
        Logger.warn("Issue not loaded: " + e.getMessage());
    }

    public void onIssueLoaded(PPIssue issue) {
        Logger.debug("Issue loaded: " + issue.getIssueId());
    }
}
