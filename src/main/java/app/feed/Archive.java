package app.feed;

import com.ralsavia.reader.model.PPArchivedIssue;
import com.ralsavia.reader.util.JsonModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * The user's archive: the issues they have ("items"), with the load status of their publications ("status").
 */
public class Archive extends JsonModel<Archive> {

    /** Null without a status. */
    public PublicationLoadStatus getStatus() {
        String status = getStringForKey("status");
        return status == null ? null : new PublicationLoadStatus().setData(status);
    }

    public List<PPArchivedIssue> getIssues() {
        List<PPArchivedIssue> issues = new ArrayList<>();
        JSONArray items = getItemsJsonArray();
        for (int i = 0; items != null && i < items.length(); i++) {
            issues.add(new PPArchivedIssue().setData(items.optString(i)));
        }
        return issues;
    }
}
