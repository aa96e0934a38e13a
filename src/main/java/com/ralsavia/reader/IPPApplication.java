package com.ralsavia.reader;

import com.ralsavia.reader.model.issue.PPIssue;

/**
 * The application as the reader sees it: it keeps the current issue, the one the reader and its links show.
 */
public interface IPPApplication {

    void setCurrentIssue(PPIssue issue);

    PPIssue getCurrentIssue();
}
