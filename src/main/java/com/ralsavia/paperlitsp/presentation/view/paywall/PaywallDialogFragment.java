package com.ralsavia.paperlitsp.presentation.view.paywall;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

import app.injection2.AppInjector;
import app.presentation.CollapsibleSection;
import app.presenter.PaywallPresenter;
import paywall.PaywallView;

/**
 * The paywall dialog: the ways to get an issue or a subscription, as sections one above the other that its presenter
 * adds. It is shown for the model whose JSON its arguments hold under {@link #ARG_MODEL}; without one (as the
 * menu's subscriptions entry opens it) the model is empty. Its presenter comes from the app graph and follows the
 * dialog's lifecycle.
 */
public class PaywallDialogFragment extends DialogFragment implements PaywallView {

    public static final String ARG_MODEL = "PaywallDialogFragment.model";

    private final ArrayList<CollapsibleSection> sections = new ArrayList<>();
    private PaywallModel model;
    private LinearLayout sectionList;
    private int status;
    public PaywallPresenter presenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AppInjector.injectPaywallDialog(this);
        presenter.attach(this);
        presenter.bindBillingService(context);
        presenter.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        sectionList = new LinearLayout(inflater.getContext());
        sectionList.setOrientation(LinearLayout.VERTICAL);
        for (CollapsibleSection section : sections) {
            sectionList.addView(section);
        }
        scroll.addView(sectionList);
        return scroll;
    }

    @Override
    public PaywallModel getModel() {
        if (model == null) {
            model = new PaywallModel().setData(getArguments() == null ? null : getArguments().getString(ARG_MODEL));
        }
        return model;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public ArrayList<CollapsibleSection> getSections() {
        return sections;
    }

    @Override
    public void addElement(CollapsibleSection element) {
        sections.add(element);
        if (sectionList != null) {
            sectionList.addView(element);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    /** The presenter's receivers are removed while it still has the dialog, before it lets go of it. */
    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        presenter.detach();
        super.onDetach();
    }

    /** The dialog shows no progress of its own. */
    @Override
    public void hideProgress() {
    }

    /** Drops the sections; the dialog is no longer ready (status 1). */
    @Override
    public void releaseResources() {
        status = 1;
        sections.clear();
        if (sectionList != null) {
            sectionList.removeAllViews();
        }
    }
}
