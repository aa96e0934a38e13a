package com.ralsavia.reader.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.ralsavia.reader.util.JsonModel;

import app.option.OptionType;
import com.ralsavia.paperlitcore.configuration.FeaturedArticleContent;

/**
 * An issue as the app's screens and readers handle it: made from the reader's issue or an archived one, with
 * their values. It travels in bundles as its JSON.
 */
public class IssueModel extends JsonModel<IssueModel> implements Parcelable {

    public static final Creator<IssueModel> CREATOR = new Creator<IssueModel>() {
        @Override
        public IssueModel createFromParcel(Parcel in) {
            return new IssueModel(in.readString());
        }

        @Override
        public IssueModel[] newArray(int size) {
            return new IssueModel[size];
        }
    };

    public IssueModel(JsonModel<?> issue) {
        setData(issue.toString());
    }

    private IssueModel(String json) {
        setData(json);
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

    /** The issue's date: an archived issue's "date", or the date a publication's issue was published on. */
    public String getDate() {
        return hasKey("date") ? getStringForKey("date") : getStringForKey("publishedOn");
    }

    /** The issue's name: an archived issue's "name", or a publication's issue's "issueName". */
    public String getName() {
        return hasKey("name") ? getStringForKey("name") : getStringForKey("issueName");
    }

    public String getPublicationName() {
        return getStringForKey("publicationName");
    }

    public Uri getCoverImageUri() {
        String cover = getStringForKey("cover");
        return cover == null ? Uri.EMPTY : Uri.parse(cover);
    }

    public String getIssueFormat() {
        return getStringForKey("issueFormat");
    }

    public String getEdition() {
        return getStringForKey("edition");
    }

    public String getSlug() {
        return getStringForKey("slug");
    }

    public String getContentType() {
        return getStringForKey("contentType");
    }

    /** The issue's file, its table of digital contents: the url of its variant, as PPIssue.setVariant gives it. */
    public String getDigiContentUrl() {
        return getStringForKey("url");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toString());
    }
}
