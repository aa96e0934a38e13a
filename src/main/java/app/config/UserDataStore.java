/*
 * Keeps the last opened issue in a persisted JSON store. setLastIssue puts a new issue object
 * under "LastIssue", and save writes the whole data back as one string. Nothing is persisted until
 * save is called. getLastIssue builds a new issue from the stored value on each call.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

import app.feed.Issue;
import device.DeviceInfo.LayoutConfig;

import com.ralsavia.reader.util.JsonConfiguration;

/**
 * Key/value store kept as one JSON string in the "Ralsavia" shared preferences. It is loaded once,
 * in the constructor.
 */
public class UserDataStore extends JsonConfiguration<UserDataStore> {

    /**
     * Set by readUserData during construction, so save works on any instance built through the
     * constructor.
     */
    private SharedPreferences preferences;

    // Example:
    // "{ "LastIssue": {"issueId":"6766","publicationId":"1234"} }"

    public UserDataStore(Context context) {
        super();
        // readUserData must run before setData because it also assigns preferences; a missing
        // entry yields "{}".
        String data = readUserData(context);
        setData(data);
    }

    private Issue createEmptyIssue(DisplayMetrics metrics, LayoutConfig layoutConfig) {
        return new Issue(metrics, layoutConfig).setData("{}");
    }

    private String readUserData(Context context) {
        preferences = context.getSharedPreferences("Ralsavia", Context.MODE_PRIVATE);
        return preferences.getString("SPConfiguration.configurationUserData", "{}");
    }

    public Issue getLastIssue(DisplayMetrics metrics, LayoutConfig layoutConfig) {
        String lastIssue = "{}";

        if (hasKey("LastIssue")) {
            // With no stored issue, the issue is built from "{}" instead of returning null.
            lastIssue = getStringForKey("LastIssue");
        }
        return new Issue(metrics, layoutConfig).setData(lastIssue);
    }

    public void save() {
        // apply writes in the background; the stored string is what toString gives for the current
        // data.
        preferences.edit()
                .putString("SPConfiguration.configurationUserData", toString())
                .apply();
    }

    public UserDataStore setLastIssue(String publicationId, String issueId, DisplayMetrics metrics, LayoutConfig layoutConfig) {
        Issue lastIssue = createEmptyIssue(metrics, layoutConfig);
        lastIssue.put("issueId", issueId);
        lastIssue.put("publicationId", publicationId);
        // Replaces any previous last issue; the change stays in memory until save is called.
        put("LastIssue", lastIssue);

        return this;
    }
}
