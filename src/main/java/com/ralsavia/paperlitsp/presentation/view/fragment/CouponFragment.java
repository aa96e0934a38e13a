/*
 * Gets the configuration from the app graph in onCreate, then in onCreateView inflates a web view,
 * fills the placeholders of the configured coupons URL and loads the result, so the page is
 * requested again each time the view is created.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralsavia.android.filmtv.R;
import com.ralsavia.reader.util.ParamsReplacer;

import app.config.AppConfiguration;
import app.injection2.AppInjector;

/**
 * The coupons screen: the page at the configuration's coupons URL, its placeholders filled, in a web view.
 */
public class CouponFragment extends Fragment {

    public AppConfiguration configuration;

    @Override
    public void onCreate(@Nullable Bundle state) {
        super.onCreate(state);
        // Must run before onCreateView, which reads configuration.
        AppInjector.injectCoupon(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        WebView page = (WebView) inflater.inflate(R.layout.activity_browser, container, false);
        page.loadUrl(ParamsReplacer.replaceParams(configuration.getCouponsUrl()));
        return page;
    }
}
