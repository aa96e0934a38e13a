package com.ralsavia.paperlitsp.presentation.view.fragment;

import app.bookmarks.ContentFragment;

/**
 * A content screen that is shown on its own, never beside the newsstand list.
 */
public class StandaloneFragment extends ContentFragment {
}
