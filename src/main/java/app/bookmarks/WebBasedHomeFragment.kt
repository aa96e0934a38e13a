package app.bookmarks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ralsavia.android.filmtv.R
import com.ralsavia.paperlitsp.presentation.view.fragment.WebBasedHomeWebViewClient

/**
 * The web-based home (template 6): its page in a WebView, over the home's tabs, the child fragments in
 * web_home_tabs, one shown at a time.
 */
class WebBasedHomeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_tabbed_web_home_template_6, container, false)
        WebBasedHomeWebViewClient(this, view.findViewById(R.id.web_home_progress), view.findViewById(R.id.web_home_webview),
            arguments?.getString("WebBasedHomeFragment.url"))
        return view
    }

    /** Shows the tab with this tag and hides the others; a detached fragment has no tabs. */
    fun selectTab(tag: String) {
        if (!isAdded) {
            return
        }
        val transaction = childFragmentManager.beginTransaction()
        for (tab in childFragmentManager.fragments) {
            if (tab.tag == tag) transaction.show(tab) else transaction.hide(tab)
        }
        transaction.commitNow()
    }

    companion object {
        fun newInstance(url: String): WebBasedHomeFragment =
            WebBasedHomeFragment().apply { arguments = Bundle().apply { putString("WebBasedHomeFragment.url", url) } }
    }
}
