/*
 * Turns each analytics call into one HTTP post. Every track method hands its own name and
 * arguments to send, which converts each argument through describe, adds the results to a copy of
 * the tracker's fixed fields and posts the JSON text to the url set at construction. The fields
 * map is filled once in the constructor and only read afterwards. Subclasses pick the url and
 * fields through the protected constructor, with configuration reading the settings. Posts run
 * synchronously on the calling thread, and a failed post is dropped after a warning.
 */
package providers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.reader.model.issue.PPIssue;
import com.ralsavia.reader.util.Configuration;
import com.ralsavia.reader.util.HttpHelper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.analytics3.AnalyticsTracker;
import app.config.AppConfiguration;
import app.feed.DownloadManager;
import app.feed.Subscription;
import logging.Logger;

/**
 * The app's own analytics tracker, the one the hub always has: it posts each event as JSON ({"event": the method's
 * name, "values": its arguments, and the tracker's own fields, here the app's id}) to the url of the "base" settings
 * in the configuration's "analytics" section. The other trackers post the same way, each to the url of its own
 * settings.
 */
public class BaseTracker implements AnalyticsTracker {

    /**
     * The target of every post, as the configuration's getTrackingUrl gives it for the settings
     * name.
     */
    private final String url;
    /**
     * Name-to-value pairs copied into the top level of each event body.
     */
    private final Map<String, String> fields = new HashMap<>();

    public BaseTracker(String appId, Application application) {
        // Uses the base settings' url, with the single field appId set to the given id.
        this(configuration(application).getTrackingUrl("base"), "appId", appId);
    }

    /** Posts to the url, with the given pairs of field name and value in every event. */
    protected BaseTracker(String url, String... fields) {
        this.url = url;
        // Arguments come as name, value, name, value. An odd count makes the last fields[i + 1]
        // throw ArrayIndexOutOfBoundsException, and a repeated name keeps its last value. For
        // example, ("trackerId", "t1") gives the fields {"trackerId": "t1"}.
        for (int i = 0; i < fields.length; i += 2) {
            this.fields.put(fields[i], fields[i + 1]);
        }
    }

    static AppConfiguration configuration(Context context) {
        // The application context must be an SPApplication, or the cast throws ClassCastException
        // and the tracker cannot be built.
        return ((SPApplication) context.getApplicationContext()).getConfiguration();
    }

    /** Posts the event on the caller's thread (the hub's); a post that fails is only logged. */
    private void send(String event, Object... values) {
        try {
            // Values keep the order of the arguments, so a receiver tells them apart only by their
            // position under each event name.
            JSONArray items = new JSONArray();
            for (Object value : values) {
                items.put(describe(value));
            }
            // event and values are put after the fields are copied, so a field with either name is
            // replaced. trackSearch("news", "3") from the base tracker posts {"appId": id,
            // "event": "trackSearch", "values": ["news", "3"]}.
            JSONObject body = new JSONObject(fields).put("event", event).put("values", items);
            // The lambda opens the connection that HttpHelper posts through; the cast to
            // HttpURLConnection holds for http and https urls.
            new HttpHelper().postText(url, body.toString(), address -> (HttpURLConnection) new URL(address).openConnection());
        } catch (Exception e) {
            // The event is lost: there is no retry or queue, and the caller never learns of the
            // failure.
            Logger.warn("Cannot send the analytics event " + event + " to " + url + ": " + e.getMessage());
        }
    }

    /** Issues and the other JSON models as their JSON, activities by their class's name, lists item by item. */
    private static Object describe(Object value) {
        // Checked first, so a JSON model is sent as its data object rather than through wrap.
        if (value instanceof Configuration) {
            return ((Configuration<?>) value).getDataAsJsonObject();
        }
        if (value instanceof Activity) {
            // Only the simple class name is sent, so an activity's state never goes into the
            // event; a MainActivity is sent as "MainActivity".
            return value.getClass().getSimpleName();
        }
        if (value instanceof Collection) {
            // Each item is described on its own, so activities and models inside a list get the
            // same treatment as top-level values.
            JSONArray items = new JSONArray();
            for (Object item : (Collection<?>) value) {
                items.put(describe(item));
            }
            return items;
        }
        // wrap keeps strings, numbers and booleans as they are, turns maps into objects and turns
        // null into JSONObject.NULL.
        return JSONObject.wrap(value);
    }

    @Override
    public void trackPageView(String pageName, String url) {
        // Each track method sends its own method name as the event, followed by its arguments in
        // declaration order.
        send("trackPageView", pageName, url);
    }

    @Override
    public void trackArticleView(String issueTitle, String articleTitle, int articleId) {
        send("trackArticleView", issueTitle, articleTitle, articleId);
    }

    @Override
    public void trackArticleShare(String articleTitle, String facebook) {
        send("trackArticleShare", articleTitle, facebook);
    }

    @Override
    public void trackToggle(boolean toggleBeaconTrack, String authorName) {
        // The boolean is boxed and stays a JSON boolean.
        send("trackToggle", toggleBeaconTrack, authorName);
    }

    @Override
    public void trackIssueOpen(PPIssue issue, int issuePublishingStatus) {
        send("trackIssueOpen", issue, issuePublishingStatus);
    }

    @Override
    public void trackLogin(String loginSuccess, String articlePush, String userId, String isBroadcast, String product) {
        // Login details go in as strings in argument order; any that is null is sent as JSON null.
        send("trackLogin", loginSuccess, articlePush, userId, isBroadcast, product);
    }

    @Override
    public void trackSubscriptions(List<Subscription> subscriptions) {
        // The list becomes a nested array as the single entry of values.
        send("trackSubscriptions", subscriptions);
    }

    @Override
    public void trackSearch(String searchTerm, String searchResults) {
        send("trackSearch", searchTerm, searchResults);
    }

    @Override
    public void trackDownload(String success, String issueDownloadLabel) {
        send("trackDownload", success, issueDownloadLabel);
    }

    @Override
    public void trackCustomEvent(String customEventCategory, Map<String, Object> customEvents) {
        // The map goes through wrap and is sent as a nested JSON object.
        send("trackCustomEvent", customEventCategory, customEvents);
    }

    @Override
    public void trackPurchase(String issueTitle, String skuPurchase, String skuPurchaseError) {
        send("trackPurchase", issueTitle, skuPurchase, skuPurchaseError);
    }

    @Override
    public void trackError(String errorTitle, String errorMessage) {
        send("trackError", errorTitle, errorMessage);
    }

    @Override
    public void trackRegistration(String loginRegistrationStep1, String loginRegistrationStep2, String productId) {
        send("trackRegistration", loginRegistrationStep1, loginRegistrationStep2, productId);
    }

    @Override
    public void trackDownloads(DownloadManager downloadManager) {
        // The download manager goes through wrap, like any other object that the earlier checks do
        // not match.
        send("trackDownloads", downloadManager);
    }

    @Override
    public void trackShareIssue(String shareOk, String shareCancel, String shareError) {
        send("trackShareIssue", shareOk, shareCancel, shareError);
    }

    @Override
    public void trackSession(String sessionCategory, String name, String type, String source, String version, String deeplink, String medium) {
        send("trackSession", sessionCategory, name, type, source, version, deeplink, medium);
    }

    @Override
    public void trackIssueRead(PPIssue issue, int percentage) {
        send("trackIssueRead", issue, percentage);
    }

    @Override
    public void trackPreview(String previewIssue, String productId) {
        send("trackPreview", previewIssue, productId);
    }

    /** Every event is this tracker's. */
    @Override
    public boolean isTracked(String url) {
        // The url is not looked at.
        return true;
    }

    @Override
    public void trackPurchaseComplete(String pageProductsInfo, String issueTitle, String version, String modification, String version1, String conversion_id) {
        send("trackPurchaseComplete", pageProductsInfo, issueTitle, version, modification, version1, conversion_id);
    }

    @Override
    public void trackTiming(String category, String loadTime, String name, String version, String label, String version1) {
        send("trackTiming", category, loadTime, name, version, label, version1);
    }

    @Override
    public void trackReset() {
        // With no arguments, values is an empty array.
        send("trackReset");
    }

    @Override
    public void trackPaywall(String paywallStep, FragmentActivity activity) {
        // The activity is sent as its class's simple name.
        send("trackPaywall", paywallStep, activity);
    }

    @Override
    public void trackProductView(String productViewProductList, String issueTitle, String version, String modificationName, String version1, String version2) {
        send("trackProductView", productViewProductList, issueTitle, version, modificationName, version1, version2);
    }

    @Override
    public void trackActivityStart(Activity activity) {
        send("trackActivityStart", activity);
    }

    @Override
    public void trackScreenName(String pageName) {
        send("trackScreenName", pageName);
    }

    @Override
    public void trackIssueDownload(PPIssue issue, String downloadStatus, String source, String eventAction) {
        // Four values in order: the issue's described form, then the status, source and action.
        send("trackIssueDownload", issue, downloadStatus, source, eventAction);
    }

    @Override
    public void trackUser(String userProperty, String country) {
        send("trackUser", userProperty, country);
    }

    @Override
    public void trackInstall(String version, String event) {
        send("trackInstall", version, event);
    }

    @Override
    public void trackUpdate(String oldVersion, String newVersion) {
        send("trackUpdate", oldVersion, newVersion);
    }

    @Override
    public void trackIssueProgress(PPIssue issue, int progress) {
        send("trackIssueProgress", issue, progress);
    }

    @Override
    public void trackSearchResult(String query, String action) {
        send("trackSearchResult", query, action);
    }

    @Override
    public void trackFeature(String category, String action) {
        send("trackFeature", category, action);
    }

    @Override
    public void trackIssueCompleted(PPIssue issue, String status, String error) {
        send("trackIssueCompleted", issue, status, error);
    }

    @Override
    public void trackDownloadComplete(String url, String path, String title, String size, String type) {
        send("trackDownloadComplete", url, path, title, size, type);
    }

    @Override
    public void trackIssueError(PPIssue issue, int errorCode, String errorMessage) {
        // The error code stays a JSON number beside the issue's described form.
        send("trackIssueError", issue, errorCode, errorMessage);
    }

    @Override
    public void trackIssueDetail(PPIssue issue, String category, String action, String label, int value) {
        send("trackIssueDetail", issue, category, action, label, value);
    }

    @Override
    public void trackOpen(String screen, String source, String type, String extra) {
        send("trackOpen", screen, source, type, extra);
    }

    @Override
    public void trackIssueFailure(PPIssue issue, int failureCode, String failureMessage) {
        send("trackIssueFailure", issue, failureCode, failureMessage);
    }

    @Override
    public void trackEvent(String category, String action, String label, String value) {
        send("trackEvent", category, action, label, value);
    }

    @Override
    public void trackActivityStop(Activity activity) {
        // The post runs on the calling thread, so it finishes before this method returns.
        send("trackActivityStop", activity);
    }

    @Override
    public void trackIssueRating(PPIssue issue, int rating) {
        send("trackIssueRating", issue, rating);
    }

    @Override
    public void trackIssueShare(PPIssue issue, int shareType) {
        send("trackIssueShare", issue, shareType);
    }

    @Override
    public void trackActivityPause(Activity activity) {
        send("trackActivityPause", activity);
    }

    @Override
    public void trackTimed(String category, String key, int durationSeconds) {
        // durationSeconds is sent as given, as a JSON number.
        send("trackTimed", category, key, durationSeconds);
    }

    @Override
    public void trackMessage(String logRalsavia, String category, String message) {
        send("trackMessage", logRalsavia, category, message);
    }

    @Override
    public void trackIssueView(PPIssue issue) {
        send("trackIssueView", issue);
    }

    @Override
    public void trackStatus(String action, String group, int status) {
        send("trackStatus", action, group, status);
    }

    @Override
    public void trackIssueState(PPIssue issue, int state, String message) {
        send("trackIssueState", issue, state, message);
    }

    @Override
    public void trackLogout(String session) {
        send("trackLogout", session);
    }

    @Override
    public void trackActivityResume(Activity activity) {
        // As with the other activity events, only the activity's class name is sent; resume,
        // pause, start and stop are told apart by the event name alone.
        send("trackActivityResume", activity);
    }
}
