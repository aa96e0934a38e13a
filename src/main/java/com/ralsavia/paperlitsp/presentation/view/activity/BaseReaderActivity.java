package com.ralsavia.paperlitsp.presentation.view.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.AppServices;
import app.feed.Issue;
import app.feed.IssueList;
import app.injection2.AppInjector;
import app.issue.IssueListCallback;
import app.issue.PublicationIssuesInteractor;
import app.presentation.SearchTextWatcher;
import app.presenter.SearchPresenter;
import app.reader.IssueDocument;
import app.reader.ReaderActivity;
import app.reader.contract.IssueContent;

import com.ralsavia.android.filmtv.R;
import com.ralsavia.paperlitcore.domain.IssueVariant;
import com.ralsavia.reader.IPPApplication;
import com.ralsavia.reader.model.PPArchivedIssue;
import com.ralsavia.reader.model.issue.PPIssue;
import com.ralsavia.reader.util.IssueUpdateWatcher;
import com.ralsavia.reader.util.ReaderHost;
import com.ralsavia.reader.util.ReaderSettings;
import com.ralsavia.readers.search.SearchFragment;

import issues.VariantResolver;
import routing.ScreenNavigator;

import java.util.List;

/**
 * The reader screen of the larger app, whose rendering engine is not part of this one. In its plainest form it
 * shows the issue that it was opened for (the navigator's publication, issue and page), in the variant that suits
 * the device: its name and the page asked for. It hosts the in-reader search (a field whose submitted text shows the
 * backend's hits), and checks the issue for a newer version on the backend, whose date it keeps as the issue's update.
 */
public class BaseReaderActivity extends FragmentActivity implements ReaderActivity, ReaderHost, ReaderSettings {

    /** The app graph injects these. */
    public PublicationIssuesInteractor issueLoader;
    public SearchPresenter searchPresenter;
    public IssueUpdateWatcher updateChecker;

    private IssueDocument document = new IssueDocument(new PPIssue());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reader);
        AppInjector.injectBaseReaderActivity(this);
        searchPresenter.attachFragment((SearchFragment) getSupportFragmentManager().findFragmentById(R.id.reader_search_results));
        EditText field = findViewById(R.id.reader_search_field);
        Button clear = findViewById(R.id.reader_search_clear);
        SearchTextWatcher watcher = new SearchTextWatcher(searchPresenter, clear);
        field.addTextChangedListener(watcher);
        field.setOnEditorActionListener((view, action, event) ->
                !view.getText().toString().trim().isEmpty() && watcher.submitQuery(view.getText().toString()));
        clear.setOnClickListener(view -> field.setText(""));

        String issueId = getIntent().getStringExtra(ScreenNavigator.EXTRA_ISSUE_ID);
        issueLoader.load(getIntent().getStringExtra(ScreenNavigator.EXTRA_PUBLICATION_ID), issueId, new IssueListCallback() {
            @Override
            public void onIssuesLoaded(String publicationId, IssueList issuesList, List<PPArchivedIssue> archivedIssues) {
                show(issuesList.findById(issueId));
            }

            @Override
            public void onError() {
                ((TextView) findViewById(R.id.reader_issue_name)).setText(getString(R.string.reader_no_issue, issueId));
            }
        });
    }

    private void show(Issue found) {
        PPIssue issue = new PPIssue().setData(found.toString());
        IssueVariant variant = new VariantResolver(AppServices.getConfiguration().getVariantSettings(),
                AppServices.getLocaleSettings()).getDefaultVariant(found.getVariants());
        if (variant != null) {
            issue.setVariant(variant);
        }
        document = new IssueDocument(issue);
        ((IPPApplication) getApplication()).setCurrentIssue(issue);
        ((TextView) findViewById(R.id.reader_issue_name)).setText(document.getIssue().getName());
        ((TextView) findViewById(R.id.reader_page)).setText(getString(R.string.reader_page,
                getIntent().getIntExtra(ScreenNavigator.EXTRA_PAGE, 0) + 1));
        updateChecker.attach(this, issue, this);
        updateChecker.checkForUpdates();
    }

    @Override
    protected void onDestroy() {
        updateChecker.dispose();
        super.onDestroy();
    }

    @Override
    public IssueDocument getDocument() {
        return document;
    }

    @Override
    public IssueContent getIssueContent() {
        return document;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /** Keeps the update's date under the issue's key, which tells the check that this update is stored. */
    @Override
    public void storeIssueUpdate(String key, String value, SharedPreferences preferences, PPIssue issue) {
        preferences.edit().putString(key, issue.getDate()).apply();
    }
}
