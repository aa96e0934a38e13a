package com.ralsavia.paperlitsp.presentation.view.fragment;

import androidx.fragment.app.Fragment;

/**
 * A fragment of the larger app that the graph injects; it has no members here.
 */
public class FragmentView extends Fragment {
}
