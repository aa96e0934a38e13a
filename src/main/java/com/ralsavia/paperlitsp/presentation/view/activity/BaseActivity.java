package com.ralsavia.paperlitsp.presentation.view.activity;

import androidx.fragment.app.FragmentActivity;

/**
 * A screen of the larger app that the graph injects; it has no members here.
 */
public class BaseActivity extends FragmentActivity {
}
