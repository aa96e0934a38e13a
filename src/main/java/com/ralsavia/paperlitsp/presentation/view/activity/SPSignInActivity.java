package com.ralsavia.paperlitsp.presentation.view.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.ralsavia.paperlitsp.presentation.sso.SSOLoginFragment;
import com.ralsavia.paperlitsp.presentation.sso.SSOProfileFragment;

import app.feed.DownloadManager;

/**
 * The sign-in screen that the navigator and the "ralsavia://opensso" link open: it shows the sign-in
 * (SSOLoginFragment), or with a session the signed-in user's profile (SSOProfileFragment).
 */
public class SPSignInActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
                    DownloadManager.getInstance(this).hasSession() ? new SSOProfileFragment() : new SSOLoginFragment()).commit();
        }
    }
}
