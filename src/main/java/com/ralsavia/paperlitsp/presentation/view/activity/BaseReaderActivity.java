package com.ralsavia.paperlitsp.presentation.view.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.reader.IssueDocument;
import app.reader.ReaderActivity;
import app.reader.contract.IssueContent;

import com.ralsavia.reader.IPPApplication;

/**
 * The reader screen of the larger app, which the graph injects; it shows the application's current issue.
 */
public class BaseReaderActivity extends FragmentActivity implements ReaderActivity {

    private IssueDocument document;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        document = new IssueDocument(((IPPApplication) getApplication()).getCurrentIssue());
    }

    @Override
    public IssueDocument getDocument() {
        return document;
    }

    @Override
    public IssueContent getIssueContent() {
        return document;
    }
}
