package paywall;

import android.app.Activity;
import android.content.Context;

import com.ralsavia.paperlitsp.presentation.view.paywall.PaywallModel;

import java.util.ArrayList;

import app.presentation.CollapsibleSection;

/**
 * The paywall's screen as its presenter drives it: what it is shown for, its sections in the order they were added,
 * its progress, and its dismissal. A status of 1 is a screen that is no longer ready (its resources released).
 */
public interface PaywallView {

    PaywallModel getModel();

    int getStatus();

    Context getContext();

    Activity getActivity();

    ArrayList<CollapsibleSection> getSections();

    void addElement(CollapsibleSection element);

    void hideProgress();

    void releaseResources();

    void dismiss();

    void dismissAllowingStateLoss();
}
