package com.ralsavia.paperlitsp.presentation.view.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.ralsavia.paperlitsp.presentation.sso.SSOLoginFragment;

/**
 * The sign-in screen that the navigator opens: it shows the sign-in (SSOLoginFragment).
 */
public class SPSignInActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new SSOLoginFragment()).commit();
        }
    }
}
