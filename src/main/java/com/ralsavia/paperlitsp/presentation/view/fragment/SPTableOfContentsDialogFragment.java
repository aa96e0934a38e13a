package com.ralsavia.paperlitsp.presentation.view.fragment;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog of the larger app that the graph injects; it has no members here.
 */
public class SPTableOfContentsDialogFragment extends DialogFragment {
}
