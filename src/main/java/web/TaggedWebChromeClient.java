package web;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import com.ralsavia.reader.view.PPWebView;

import logging.Logger;

/**
 * A web view's chrome client that logs the page's console under a tag.
 */
public class TaggedWebChromeClient extends WebChromeClient {

    private final String tag;

    public TaggedWebChromeClient(PPWebView webView, String tag) {
        this.tag = tag;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage message) {
        Logger.debug(tag + " " + message.message());
        return true;
    }
}
