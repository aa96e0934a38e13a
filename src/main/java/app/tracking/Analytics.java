package app.tracking;

import android.content.Context;

import app.feed.DownloadManager;

/**
 * The analytics' view of the signed-in account: the user id the trackers report, kept in the analytics' preferences.
 */
public class Analytics {

    private final Context context;

    public Analytics(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Takes the user id of the account that billing logged in. */
    public void syncLogin(DownloadManager accounts) {
        context.getSharedPreferences("PPAnalytics.preferences", Context.MODE_PRIVATE).edit()
                .putString("sso_user_id", accounts.getAccount().getLoginUserId())
                .apply();
    }
}
