package web;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import bridge.JsBridge;

import com.ralsavia.reader.view.PPWebView;

import logging.Logger;

/**
 * A web view's client that logs its page loads under a tag and, given a callback, runs it once the page has loaded.
 */
public class TaggedWebViewClient extends WebViewClient {

    private final String tag;
    private final Runnable onLoaded;

    public TaggedWebViewClient(Activity activity, JsBridge bridge, PPWebView webView, String tag, boolean external) {
        this(activity, bridge, webView, tag, external, null);
    }

    public TaggedWebViewClient(Activity activity, JsBridge bridge, PPWebView webView, String tag, boolean external,
                               Runnable onLoaded) {
        this.tag = tag;
        this.onLoaded = onLoaded;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Logger.debug(tag + " loading " + url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Logger.debug(tag + " loaded " + url);
        if (onLoaded != null) {
            onLoaded.run();
        }
    }
}
