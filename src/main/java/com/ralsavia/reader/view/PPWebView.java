package com.ralsavia.reader.view;

import android.content.Context;
import android.webkit.WebView;

/**
 * The app's web view, with JavaScript on for the pages it shows.
 */
public class PPWebView extends WebView {

    public PPWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }
}
