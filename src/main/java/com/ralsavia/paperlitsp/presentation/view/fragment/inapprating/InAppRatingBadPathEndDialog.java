package com.ralsavia.paperlitsp.presentation.view.fragment.inapprating;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog of the larger app that the graph injects; it has no members here.
 */
public class InAppRatingBadPathEndDialog extends DialogFragment {
}
