/*
 * Holds the issues of one publication listing, built by parsing the "items" array of a JSON
 * document into Issue objects. Each Issue is given the display metrics and layout callback stored
 * at construction, and only issues that report variants or assets are kept. Parsed issues are
 * appended to the current list before the whole string reaches the base entity, so repeated
 * setData calls accumulate.
 */
package app.feed;

import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;
import device.DeviceInfo;

public class IssueList extends JsonEntity<IssueList> {

    private List<Issue> issues;
    private final DisplayMetrics displayMetrics;
    private final DeviceInfo.LayoutConfig callback;

    public IssueList(DisplayMetrics displayMetrics, DeviceInfo.LayoutConfig callback) {
        this.issues = new ArrayList<>();
        this.displayMetrics = displayMetrics;
        this.callback = callback;
    }

    /**
     * Null-safe check: a null list counts as empty.
     */
    public static boolean isEmpty(IssueList list) {
        return list == null || list.getIssueCount() == 0;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equals;

        if (obj == this) {
            equals = true;
        } else {
            equals = ((obj != null) && (obj.getClass() == this.getClass()));
            if (equals) {
                equals = (issues.equals(((IssueList) obj).issues));
            }
        }

        return (equals);
    }

    public void addAll(IssueList other) {
        // Shares the other list's Issue objects without copying them.
        issues.addAll(other.issues);
    }

    public Issue findById(String id) {

        if (issues == null || issues.size() == 0)
            return null;

        // The first issue is the fallback: when no issue has the given id, findById returns it
        // rather than null, and only an empty list gives null. For ids a, b and c, asking for x
        // returns a.
        Issue selectedIssue = issues.get(0);

        for (int i = 0; i < issues.size(); i++) {
            Issue issue = issues.get(i);
            if (issue.getIssueId().equals(id)) {
                selectedIssue = issue;
                break;
            }
        }

        return selectedIssue;
    }

    public String getPublicationId() {
        return getStringForKey("publicationId");
    }

    /** The list's own id, by which a newer list of the same publication is told apart. */
    public String getIdentifier() {
        return getId();
    }

    public Issue getIssue(int index) {
        return issues.get(index);
    }

    public int getIssueCount() {
        return issues.size();
    }

    public int size() {
        return getIssueCount();
    }

    @Override
    public IssueList setData(String jsonString) {

        try {
            JSONObject json = new JSONObject(jsonString);
            JSONArray issues = json.getJSONArray("items");

            for (int i = 0; i < issues.length(); i++) {
                String issueString = issues.getJSONObject(i).toString();
                Issue issue = new Issue(displayMetrics, callback).setData(issueString);
                // Issues without any available variant or asset objects are dropped here.
                if (issue.hasVariantsOrAssets()) {
                    this.issues.add(issue);
                }
            }
        } catch (JSONException e) {
            Logger.error("Error parsing the issue list");
        }

        return super.setData(jsonString);
    }
}
