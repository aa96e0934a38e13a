package com.ralsavia.paperlitsp.presentation.view.paywall;

import androidx.fragment.app.DialogFragment;

/**
 * The paywall dialog: the ways to get an issue or a subscription.
 */
public class PaywallDialogFragment extends DialogFragment {
}
