package links

import analytics.Analytics
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.ralsavia.paperlitsp.SPApplication
import com.ralsavia.reader.model.issue.PPIssue

/**
 * Opens the links of an issue's digital content: a link that names no scheme is one of the app's own, under its
 * deep-linking scheme.
 */
class ContentLinkHandler(private val analytics: Analytics) {

    /** "scheme://" for the app's deep-linking scheme; null when the configuration names none. */
    fun getLinkPrefix(context: Context?): String? =
        (context?.applicationContext as? SPApplication)?.configuration?.deepLinkingAppId?.let { "$it://" }

    fun buildLink(link: String, prefix: String?): String? =
        if (prefix == null || Uri.parse(link).scheme != null) link else prefix + link

    /** The link opens in whatever handles it; the issue is the application's current one by then. */
    fun openLink(activity: FragmentActivity, link: String?, issue: PPIssue) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }
}
