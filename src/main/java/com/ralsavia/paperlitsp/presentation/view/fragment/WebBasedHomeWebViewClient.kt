/*
 * Extends a shared web view client for the web-based home screen. When a page finishes loading, it
 * selects a tab on the owning fragment and broadcasts that the progress indicator should be
 * hidden. Local file URLs are intercepted: those that carry a ppbt parameter are handed off
 * through a local broadcast, and other file URLs are loaded in the same view. All other URLs go to
 * the base client.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment

import android.content.Intent
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ralsavia.reader.receiver.OpenBrowserLocalParams
import com.ralsavia.reader.util.StreamUtils
import app.bookmarks.WebBasedHomeFragment
import webview.BaseWebViewClient

open class WebBasedHomeWebViewClient(
    private val webBasedHomeFragment: WebBasedHomeFragment,
    bar: ProgressBar?,
    view: WebView?,
    url: String?
) : BaseWebViewClient(webBasedHomeFragment.context, bar, view, url, null, "WebBasedHomeFragment") {

    open override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // The tab is selected before the hide-progress broadcast, and this runs on every finished
        // page load.
        webBasedHomeFragment.selectTab("NativeHomeNewsstandFragment.tabbedContainerFragment")
        sendProgressHiddenBroadcast()
    }

    open override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = when {
        // Returning true in both file branches tells the WebView that the client handled the URL,
        // so the WebView does not load it itself.
        url != null && url.startsWith("file:///") -> {
            if (url.contains("ppbt=")) {
                val ppbt = StreamUtils.getUrlParameter(url, "ppbt")

                val intent = Intent("com.ralsavia.reader.receiver.BrowserUrlBroadcastReceiver")
                // Receivers of this action get a fixed result code, the original URL, the
                // extracted ppbt value and the local parameters set below.
                intent.putExtra("forResultCode", 123)
                intent.putExtra("url", url)
                intent.putExtra("ppbt", ppbt)

                val openBrowserLocalParams = OpenBrowserLocalParams("web_template_prefs", "generic")
                intent.putExtra("BrowserUrlBroadcastReceiver.localData", openBrowserLocalParams)
                // Needs a non-null view to get a context; a null view throws NullPointerException
                // before anything is sent.
                LocalBroadcastManager.getInstance(view!!.context).sendBroadcast(intent)
                true
            }
            else {
                // File URLs without ppbt are loaded again in the same view.
                view?.loadUrl(url)
                true
            }
        }
        else -> super.shouldOverrideUrlLoading(view, url)
    }

    /**
     * If the fragment has no context, for example after it is detached, no broadcast is sent.
     */
    private fun sendProgressHiddenBroadcast() {
        val intent = Intent("PPNativeHomeActivity.hideProgress")
        webBasedHomeFragment.context?.let {
            LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
        }
    }
}
