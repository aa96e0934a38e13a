package com.ralsavia.reader.util;

import android.content.Context;

import com.ralsavia.reader.model.issue.PPIssue;

/**
 * Watches the issue that a reader has open for newer versions on the server.
 */
public interface IssueUpdateWatcher {

    void attach(ReaderHost host, PPIssue issue, Context context);

    void onIssueOpened(PPIssue issue);

    void dispose();

    void checkForUpdates();
}
