/*
 * Declares the analytics calls the app makes and has no behaviour of its own. They cover activity
 * lifecycle hooks and key-value events that take one to five string values after a key. Others are
 * events tied to a PPIssue with an int or string detail, and counters that take an event name, a
 * key and an int. A few pass app objects such as a DownloadManager, a subscription list or a
 * UiListener. Whatever implements the interface decides where each call goes.
 */
package analytics;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.ralsavia.reader.model.issue.PPIssue;

import java.util.List;
import java.util.Map;

import app.feed.DownloadManager;
import app.feed.Subscription;
import callbacks.UiListener;

/**
 * The app's analytics, as the screens and the graph hand it on: the events that the analytics hub
 * (app.analytics2.AnalyticsHub) passes to its trackers.
 */
public interface Analytics {

    void pptrack(String url);

    /**
     * The four activity hooks take the Activity itself, and the interface sets no order in which
     * callers must make them.
     */
    void activityCreated(Activity activity);

    void activityResumed(Activity activity);

    void activityStopped(Activity activity);

    void activityPaused(Activity activity);

    void pairEvent(String key, String value);

    void pairUpdate(String key, String value);

    void pairLoad(String key, String value);

    void pairString(String key, String value);

    void pairAction(String key, String value);

    void pairSetting(String key, String value);

    void pairDetail(String key, String value);

    void pairName(String key, String value);

    void pairsAction(String key, String value1, String value2);

    void pairsEvent(String key, String value1, String value2);

    void pairsDetail(String key, String value1, String value2);

    void pairsName(String key, String value1, String value2);

    void quadEvent(String key, String value1, String value2, String value3);

    void quadDetail(String key, String value1, String value2, String value3);

    /**
     * Unlike the other quad and detail methods, quadsDetail keys its event by a PPIssue rather
     * than a string and ends with an int.
     */
    void quadsDetail(PPIssue issue, String value1, String value2, String value3, int value4);

    /**
     * pairsSettings takes no key, only a boolean and a string.
     */
    void pairsSettings(boolean value1, String value2);

    void pairsSetting(String key, String value1, String value2, String value3, String value4);

    void fiveFieldEvent(String key, String value1, String value2, String value3, String value4);

    /**
     * Of the three setting overloads, the two-argument ones differ only in taking a String or a
     * Map second. A call that passes a bare null there does not compile until the null is cast to
     * one of them.
     */
    void setting(String key, String value1, String value2, String value3, String value4, String value5);

    void setting(String key, String value);

    void setting(String key, Map<String, Object> map);

    void issueStatus(PPIssue issue, int status);

    void issueIndex(PPIssue issue, int index);

    void issueProgress(PPIssue issue, int progress);

    void issueAction(PPIssue issue, int value);

    void issuePosition(PPIssue issue, int position);

    void issueDetail(PPIssue issue, String action, String value);

    void issueDetail(PPIssue issue, String value1, String value2, String value3);

    void issueDetailIndex(PPIssue issue, int value1, String value2);

    void issuesAction(PPIssue issue, int value1, String value2);

    void issueName(PPIssue issue, int value1, String value2);

    void issueOpened(PPIssue issue);

    void counted(String eventName, String key, int value);

    void countedAction(String eventName, String key, int value);

    void countedUpdate(String eventName, String key, int value);

    void publish(DownloadManager manager);

    /**
     * The two triplePair overloads take five and six strings and no key, so which one runs depends
     * only on how many values are passed.
     */
    void triplePair(String value1, String value2, String value3, String value4, String value5);

    void triplePair(String value1, String value2, String value3, String value4, String value5, String value6);

    void bundleEvent(String value1, String value2, String value3, String value4, String value5);

    void list(List<Subscription> list);

    void custom(String key, String value);

    void start(String permaLink);

    void openActivity(String contentType, String contextData, FragmentActivity activity);

    void bind(UiListener uiListener);

    void tag(String tag);

    void screenClosed(String screenId);

    void track(String key, String value);

    void flush(String events);
}
