package launcher;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts what a link names: a view of the URL, from the activity the link was followed in.
 */
public class ActivityLauncher {

    private final Activity activity;
    private final String url;

    private ActivityLauncher(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public static Builder forUrl(Activity activity, String url) {
        return new Builder(activity, url);
    }

    public void start() {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** What ActivityLauncher.forUrl gives. */
    public static class Builder {

        private final Activity activity;
        private final String url;

        private Builder(Activity activity, String url) {
            this.activity = activity;
            this.url = url;
        }

        public ActivityLauncher build() {
            return new ActivityLauncher(activity, url);
        }
    }
}
