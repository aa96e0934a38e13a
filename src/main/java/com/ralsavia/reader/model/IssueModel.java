package com.ralsavia.reader.model;

import com.ralsavia.reader.util.JsonModel;

import app.option.OptionType;
import com.ralsavia.paperlitcore.configuration.FeaturedArticleContent;

/**
 * An issue as the app's screens and readers handle it: made from the reader's issue or an archived one, with
 * their values.
 */
public class IssueModel extends JsonModel<IssueModel> {

    public IssueModel(JsonModel<?> issue) {
        setData(issue.toString());
    }

    public String getPublicationId() {
        return getStringForKey("publicationId");
    }

    public String getIssueId() {
        return getStringForKey("issueId");
    }

    public int getNumber() {
        return getIntForKey("number", -1);
    }

    private FeaturedArticleContent featuredContent;

    /** An issue of the user's archive. */
    public IssueModel(PPArchivedIssue issue) {
        this((JsonModel<?>) issue);
        setOptionType(OptionType.ARCHIVED);
    }

    /** PURCHASABLE until the issue is found to be the user's. */
    public OptionType getOptionType() {
        String type = getStringForKey("optionType");
        return type == null ? OptionType.PURCHASABLE : OptionType.valueOf(type);
    }

    public void setOptionType(OptionType type) {
        put("optionType", type.name());
    }

    public OptionType getStatus() {
        return getOptionType();
    }

    public void setProductId(int productId) {
        put("productId", productId);
    }

    public boolean matches(String publicationId, String issueId) {
        return publicationId != null && publicationId.equals(getPublicationId()) && issueId != null && issueId.equals(getIssueId());
    }

    /** Takes the other model's values when it is the same issue. */
    public void updateFrom(IssueModel other) {
        if (other != this && matches(other.getPublicationId(), other.getIssueId())) {
            mergeAll(other.toString());
        }
    }

    public FeaturedArticleContent getFeaturedContent() {
        return featuredContent;
    }

    public void setFeaturedContent(FeaturedArticleContent featuredContent) {
        this.featuredContent = featuredContent;
    }

    public String getUniqueId() {
        return getStringForKey("uniqueId");
    }

    public String getIssueKey() {
        return getStringForKey("issueKey");
    }

    public String getDate() {
        return getStringForKey("date");
    }
}
