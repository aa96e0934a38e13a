package com.ralsavia.paperlitsp.presentation.view.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.res.LayoutIds;

/**
 * The launcher: shows the app's name while the app gets ready.
 */
public class SPSplashScreenActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.layoutMain);
    }
}
