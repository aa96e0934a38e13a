/*
 * Wraps a web view as a bridge host whose JavaScript bridge starts as a default one and can be
 * replaced through setBridge.
 */
package app.advertising;

import android.webkit.WebView;

import bridge.BridgeHost;
import bridge.DefaultJsBridge;
import bridge.JsBridge;

public class WebViewHandler implements BridgeHost {

    private final WebView webView;
    private JsBridge delegate = new DefaultJsBridge(this);
    
    WebViewHandler(WebView webView) {
        this.webView = webView;
    }

	@Override
	public void setBridge(JsBridge bridge) {
		this.delegate = bridge;
	}

}
