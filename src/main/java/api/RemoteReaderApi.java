/*
 * Builds each reader call's URL from the configuration the RequestValidator holds, filling
 * placeholders with ParamsReplacer or adding query parameters with Uri's builder. Each URL goes to
 * the validator's get or post with a result object to fill. Methods that take ignoreCaches pass
 * its negation as the use-cache flag. getEdition(int), getIssueData, search and showDialog always
 * go to the server, while getSettings, getSubscriptionPlans and getArticle always allow the cache.
 * The private first helper returns the first item of a list answer, and getArticle and
 * getIssueFile build on it.
 */
package api;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import com.ralsavia.reader.util.ParamsReplacer;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.AppConfiguration;
import app.feed.Article;
import app.feed.ArticleList;
import app.feed.BillingInfo;
import app.feed.ChannelList;
import app.feed.FileView;
import app.feed.IssueList;
import app.feed.ModalConfig;
import app.feed.ProductInfo;
import app.feed.ProductResult;
import logging.Logger;
import search.SearchNewsstandType;

/**
 * The reader's calls to its backend: each one a GET or POST, through the RequestValidator, to the URL that the
 * configuration gives for it. Failures reach the caller as IOException or ApiException.
 */
public class RemoteReaderApi implements ReaderApi {

    private final RequestValidator requests;

    public RemoteReaderApi(RequestValidator requests) {
        this.requests = requests;
    }

    private AppConfiguration config() {
        return requests.getConfiguration();
    }

    @Override
    public Article getArticle(int position, String key) throws IOException, ApiException {
        // encodedQuery replaces any query of the configured search URL with "text=" plus the key,
        // left unencoded because it arrives encoded; offset and limit are then appended encoded.
        // Position 3 with key "a%20b" gives ?text=a%20b&offset=3&limit=1, so one result at that
        // position.
        Uri url = Uri.parse(config().getSearchUrl()).buildUpon().encodedQuery("text=" + key)
                .appendQueryParameter("offset", String.valueOf(position)).appendQueryParameter("limit", "1").build();
        // The Article is filled from the JSON text of that single item; an empty answer has
        // already become an ApiException in first.
        return new Article().setData(first(url.toString(), true).toString());
    }

    @Override
    public FileView getStoredFile(String issueId, boolean ignoreCaches) throws IOException, ApiException {
        String url = ParamsReplacer.replacePlaceholder(config().getIssueVariantsUrl(), "{issueId}", issueId, true);
        return requests.get(new FileView(), url, !ignoreCaches);
    }

    /** The stored file of the publication's current issue, the first that its list gives. */
    @Override
    public FileView getIssueFile(String publicationId, boolean ignoreCaches) throws IOException, ApiException {
        // limit=1 asks only for the head of the issue list, and its issueId feeds getStoredFile.
        // Both requests use the same ignoreCaches, and an empty list ends in first's ApiException.
        return getStoredFile(first(issuesUrl(publicationId) + "?limit=1", !ignoreCaches).optString("issueId"), ignoreCaches);
    }

    @Override
    public ArticleList getEdition(int index, boolean ignoreCaches) throws IOException, ApiException {
        return requests.get(new ArticleList(), editionUrl(index), !ignoreCaches);
    }

    @Override
    public ArticleList getEditionPages(String editionId, boolean ignoreCaches) throws IOException, ApiException {
        String url = ParamsReplacer.replacePlaceholder(config().getIssuesPagesUrl(), "{issueId}", editionId, true);
        return requests.get(new ArticleList(), url, !ignoreCaches);
    }

    @Override
    public ArticleList getEdition(int index) throws IOException, ApiException {
        // Shares its URL with the two-argument getEdition but never reads the cache, matching
        // getEdition(index, true).
        return requests.get(new ArticleList(), editionUrl(index), false);
    }

    @Override
    public IssueList getIssueData(String publicationId) throws IOException, ApiException {
        // The list is built with the system display metrics and the configured layout before the
        // answer fills it.
        IssueList list = new IssueList(Resources.getSystem().getDisplayMetrics(), config().getLayoutConfig());
        return requests.get(list, issuesUrl(publicationId), false);
    }

    @Override
    public BillingInfo getSettings() throws IOException, ApiException {
        return requests.get(new BillingInfo(), config().getDeviceUrl(), true);
    }

    @Override
    public ModalConfig getSubscriptionPlans() throws IOException, ApiException {
        return requests.get(new ModalConfig(), config().getShouldShowModalUrl(), true);
    }

    /** Failures are logged: the caller waits for no answer. */
    @Override
    public void showDialog(Context context, String key) {
        // The modal key goes in as an encoded modalId parameter, and the check is always made
        // against the server.
        String url = Uri.parse(config().getShouldShowModalUrl()).buildUpon().appendQueryParameter("modalId", key).toString();
        try {
            ModalConfig modal = requests.get(new ModalConfig(), url, false);
            if (modal.isShowing()) {
                // FLAG_ACTIVITY_NEW_TASK lets the view start from a context that is not an
                // Activity, which Android otherwise refuses.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(modal.getViewUrl()))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } catch (Exception e) {
            // Any failure, from the request or from starting the view, ends here, so showDialog
            // never throws.
            Logger.warn("No dialog " + key + ": " + e.getMessage());
        }
    }

    @Override
    public ChannelList getChannels(boolean ignoreCaches) throws IOException, ApiException {
        return requests.get(new ChannelList(), config().getChannelsUrl(), !ignoreCaches);
    }

    @Override
    public ProductInfo search(SearchNewsstandType searchType, String searchKey, String sortBy, String orderBy)
            throws IOException, ApiException {
        // The type is the enum constant's name; each value is encoded by appendQueryParameter, and
        // the search is never cached.
        Uri url = Uri.parse(config().getSearchUrl()).buildUpon().appendQueryParameter("type", searchType.name())
                .appendQueryParameter("key", searchKey).appendQueryParameter("sortBy", sortBy)
                .appendQueryParameter("orderBy", orderBy).build();
        return requests.get(new ProductResult(), url.toString(), false);
    }

    @Override
    public void sendContactForm(String email, String name, String subject, String text, boolean privacyAccepted)
            throws IOException, ApiException {
        try {
            requests.post(config().getContactUrl(), new JSONObject().put("email", email).put("name", name)
                    .put("subject", subject).put("text", text).put("privacyAccepted", privacyAccepted));
        } catch (JSONException e) {
            // A JSONException from building the body becomes unchecked, so the method still
            // declares only IOException and ApiException.
            throw new IllegalArgumentException(e);
        }
    }

    private String issuesUrl(String publicationId) {
        // getIssueFile and getIssueData both reach the issue list through this, so they fill
        // {publicationId} the same way.
        return ParamsReplacer.replacePlaceholder(config().getIssuesUrl(), "{publicationId}", publicationId, true);
    }

    private String editionUrl(int index) {
        // The index is written as a decimal string, so 2 replaces {index} with "2"; unlike the
        // issue URLs, the last argument is false.
        return ParamsReplacer.replacePlaceholder(config().getEditionsUrl(), "{index}", String.valueOf(index), false);
    }

    /** The first of the items at the URL. */
    private JSONObject first(String url, boolean useCache) throws IOException, ApiException {
        // optJSONObject(0) yields null both for an empty items array and for a first element that
        // is not an object.
        JSONObject item = requests.get(new ApiResponse(), url, useCache).getItemsJsonArray().optJSONObject(0);
        if (item == null) {
            // Both of those cases become this ApiException with ERROR_NO_RESPONSE, never a null
            // item.
            throw new ApiException("Nothing at " + url, ApiResponse.ERROR_NO_RESPONSE);
        }
        return item;
    }
}
