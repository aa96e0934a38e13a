/*
 * Holds only the dependencies the graph assigns; none is read here, and each stays null until the
 * injector runs.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment;

import com.ralsavia.reader.util.ResourceStore;

import app.config.AppConfiguration;
import app.config.ListItemCallbacks;
import app.presentation.RecyclerDelegate;
import app.presenter.AuthComponent;
import app.presenter.IssueDetailPresenter;
import preferences.PreferenceStore;
import services.ServiceHolder;

/**
 * A fragment of the larger app that the graph fills through MyIssuesFragmentInjector; it shows nothing here.
 */
public class MyIssuesFragment extends BaseFragment {

    /**
     * The fields are public so an injector outside the class can assign them.
     */
    public AppConfiguration appConfiguration;

    public ResourceStore resourceStore;

    public ListItemCallbacks listItemCallbacks;

    public AuthComponent authComponent;

    public IssueDetailPresenter issueDetailPresenter;

    public ServiceHolder serviceHolder;

    public PreferenceStore preferenceStore;

    public RecyclerDelegate recyclerDelegate;
}
