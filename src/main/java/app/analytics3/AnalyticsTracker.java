/*
 * Declares the full set of analytics calls the app can make, covering screens, articles, issues,
 * downloads, purchases, login and session events, and activity lifecycle steps. It holds no state
 * and fixes no call order, so callers depend only on these signatures and an implementation
 * decides what each call records. Most calls take plain strings or an issue object, and isTracked
 * is the one query.
 */
package app.analytics3;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.ralsavia.reader.model.issue.PPIssue;

import java.util.List;
import java.util.Map;

import app.feed.DownloadManager;
import app.feed.Subscription;

public interface AnalyticsTracker {

    void trackPageView(String pageName, String url);

    void trackArticleView(String issueTitle, String articleTitle, int articleId);

    void trackArticleShare(String articleTitle, String facebook);

    void trackToggle(boolean toggleBeaconTrack, String authorName);

    void trackIssueOpen(PPIssue issue, int issuePublishingStatus);

    void trackLogin(String loginSuccess, String articlePush, String userId, String isBroadcast, String product);

    /**
     * Takes the whole list of subscriptions in one call rather than one event per subscription.
     */
    void trackSubscriptions(List<Subscription> subscriptions);

    void trackSearch(String searchTerm, String searchResults);

    void trackDownload(String success, String issueDownloadLabel);

    /**
     * The values map is typed Object, so any boxed number, string or other value can be passed
     * under string keys.
     */
    void trackCustomEvent(String customEventCategory, Map<String, Object> customEvents);

    void trackPurchase(String issueTitle, String skuPurchase, String skuPurchaseError);

    void trackError(String errorTitle, String errorMessage);

    void trackRegistration(String loginRegistrationStep1, String loginRegistrationStep2, String productId);

    /**
     * Receives the download manager itself instead of values taken from it, so the implementation
     * reads what it reports from that object.
     */
    void trackDownloads(DownloadManager downloadManager);

    void trackShareIssue(String shareOk, String shareCancel, String shareError);

    void trackSession(String sessionCategory, String name, String type, String source, String version, String deeplink, String medium);

    void trackIssueRead(PPIssue issue, int percentage);

    void trackPreview(String previewIssue, String productId);

    /**
     * The only method here that returns a value; every other call returns nothing to its caller.
     */
    boolean isTracked(String url);

    void trackPurchaseComplete(String pageProductsInfo, String issueTitle, String version, String modification, String version1, String conversion_id);

    void trackTiming(String category, String loadTime, String name, String version, String label, String version1);

    /**
     * trackReset is the only call with no parameters.
     */
    void trackReset();

    /**
     * Needs a FragmentActivity, not a plain Activity as the lifecycle hooks take.
     */
    void trackPaywall(String paywallStep, FragmentActivity activity);

    void trackProductView(String productViewProductList, String issueTitle, String version, String modificationName, String version1, String version2);

    /**
     * Start, resume, pause and stop each have their own hook taking the Activity, so a caller
     * forwards the matching lifecycle step directly.
     */
    void trackActivityStart(Activity activity);

    void trackScreenName(String pageName);

    void trackIssueDownload(PPIssue issue, String downloadStatus, String source, String eventAction);

    void trackUser(String userProperty, String country);

    void trackInstall(String version, String event);

    void trackUpdate(String oldVersion, String newVersion);

    void trackIssueProgress(PPIssue issue, int progress);

    void trackSearchResult(String query, String action);

    void trackFeature(String category, String action);

    void trackIssueCompleted(PPIssue issue, String status, String error);

    void trackDownloadComplete(String url, String path, String title, String size, String type);

    void trackIssueError(PPIssue issue, int errorCode, String errorMessage);

    void trackIssueDetail(PPIssue issue, String category, String action, String label, int value);

    void trackOpen(String screen, String source, String type, String extra);

    void trackIssueFailure(PPIssue issue, int failureCode, String failureMessage);

    void trackEvent(String category, String action, String label, String value);

    void trackActivityStop(Activity activity);

    void trackIssueRating(PPIssue issue, int rating);

    void trackIssueShare(PPIssue issue, int shareType);

    void trackActivityPause(Activity activity);

    void trackTimed(String category, String key, int durationSeconds);

    void trackMessage(String logRalsavia, String category, String message);

    void trackIssueView(PPIssue issue);

    void trackStatus(String action, String group, int status);

    void trackIssueState(PPIssue issue, int state, String message);

    void trackLogout(String session);

    void trackActivityResume(Activity activity);
}
