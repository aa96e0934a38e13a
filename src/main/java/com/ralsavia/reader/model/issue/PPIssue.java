package com.ralsavia.reader.model.issue;

import com.ralsavia.paperlitcore.domain.IssueVariant;
import com.ralsavia.reader.util.JsonModel;
import com.ralsavia.reader.util.ReaderSettings;

import org.json.JSONArray;

/**
 * An issue as the reader opens it, with the values of the issue it was made from and of the variant it shows
 * ("variantName", and the variant's own values such as its url and date).
 */
public class PPIssue extends JsonModel<PPIssue> {

    public PPIssue() {
    }

    public PPIssue(PPIssue issue) {
        setData(issue.toString());
    }

    public String getIssueId() {
        return getStringForKey("issueId");
    }

    public String getPublicationId() {
        return getStringForKey("publicationId");
    }

    public String getVariantName() {
        return getStringForKey("variantName");
    }

    public String getEdition() {
        return getStringForKey("edition");
    }

    public String getDate() {
        return getStringForKey("date");
    }

    public String getLanguage() {
        return getStringForKey("language");
    }

    /** True for an issue marked "trackingSuppressed": analytics doesn't report it. */
    public boolean isTrackingSuppressed() {
        return getBooleanForKey("trackingSuppressed");
    }

    /** The ids of the purchase that gives the issue; null for none. */
    public void setPurchasedTransactionIds(int[] ids) {
        JSONArray array = ids == null ? null : new JSONArray();
        for (int i = 0; ids != null && i < ids.length; i++) {
            array.put(ids[i]);
        }
        put("purchasedTransactionIds", array);
    }

    /** Takes the variant's values but its name, which becomes the variant name: the issue keeps its own name. */
    public void setVariant(IssueVariant variant) {
        String name = getStringForKey("name");
        mergeAll(variant.toString());
        put("name", name);
        put("variantName", variant.getName());
    }

    /** As setVariant: the reader's settings don't change which values the variant gives. */
    public void applyVariant(ReaderSettings settings, IssueVariant variant) {
        setVariant(variant);
    }
}
