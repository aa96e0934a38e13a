package webview

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import logging.Logger

/**
 * The client of the app's web screens: it takes over the WebView and loads the screen's page (with the given
 * request headers), shows the progress bar while a page loads, and leaves every other link to the WebView.
 */
open class BaseWebViewClient(
    protected val context: Context?,
    private val progressBar: ProgressBar?,
    webView: WebView?,
    url: String?,
    headers: Map<String, String>?,
    private val screenName: String
) : WebViewClient() {

    init {
        webView?.webViewClient = this
        if (url != null) {
            webView?.loadUrl(url, headers ?: emptyMap())
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        progressBar?.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        progressBar?.visibility = View.GONE
        Logger.debug("$screenName - loaded $url")
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = false
}
