package com.ralsavia.paperlitsp.presentation.view.activity;

import androidx.fragment.app.FragmentActivity;

/**
 * The sign-in screen that the navigator opens.
 */
public class SPSignInActivity extends FragmentActivity {
}
