package com.ralsavia.reader.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralsavia.reader.model.issue.PPIssue;

/**
 * The reader that has an issue open, as an IssueUpdateWatcher sees it.
 */
public interface ReaderHost {

    Context getContext();

    /** Keeps a newer version of the open issue under the key, in the preferences given. */
    void storeIssueUpdate(String key, String value, SharedPreferences preferences, PPIssue issue);
}
