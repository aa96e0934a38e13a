package com.ralsavia.reader.activity;

import androidx.fragment.app.FragmentActivity;

/**
 * The reader's sign-in screen; here only the preference key under which it keeps the configuration URL it signed in
 * to.
 */
public class PPSignInActivity extends FragmentActivity {

    public static final String CONFIGURATION_URL_KEY = "PPSignInActivity.configurationUrl";
}
