package core

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Opens a URL: in the app's browser (the in-app browser broadcast), or else in the device's.
 */
object UrlLauncher {

    @JvmStatic
    fun openUrl(context: Context, url: String, inApp: Boolean) {
        if (inApp) {
            LocalBroadcastManager.getInstance(context)
                .sendBroadcast(Intent("com.ralsavia.reader.receiver.BrowserUrlBroadcastReceiver").putExtra("url", url))
        } else {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
