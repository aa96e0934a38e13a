package com.ralsavia.reader.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.ralsavia.android.filmtv.R;

/**
 * The in-app browser: it shows the page at its intent's "url".
 */
public class BrowserActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        WebView page = findViewById(R.id.browser_web_view);
        // The app's web templates read their parameters in script.
        page.getSettings().setJavaScriptEnabled(true);
        page.loadUrl(getIntent().getStringExtra("url"));
    }
}
