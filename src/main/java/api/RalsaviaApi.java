/*
 * Declares the client contract for the reader's backend: session and login, issues and articles,
 * purchases, configuration and cache control. Content lookups return their result types directly.
 * Sign-in, purchase restoring and purchase submission instead report through the nested
 * LoginCallback or StringCallback, and login and addSessionListener take a SessionListener. Many
 * content getters take an ignoreCaches flag. Methods dealing with sign-in, purchases, dialogs,
 * event tracking and session setup take an Android Context, or an Activity in the case of
 * buyIssue.
 */
package api;

import android.app.Activity;
import android.content.Context;

import app.feed.ArticleList;
import app.feed.AssetVariant;
import app.feed.BillingInfo;
import app.feed.ChannelList;
import feed.DownloadInfo;
import app.feed.DownloadManager;
import feed.DownloadStatus;
import feed.EditionSettings;
import feed.FeedRequest;
import feed.IssueDetails;
import app.feed.IssueList;
import app.feed.ModalConfig;
import app.feed.MutableData;
import app.feed.ProductBundles;
import app.feed.PublicationLoadStatus;

import com.ralsavia.paperlitcore.configuration.FeaturedArticleContentList;
import com.ralsavia.paperlitcore.configuration.RalsaviaFeeds;
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList;

import errors.ErrorBundle;

import search.SearchNewsstandType;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface RalsaviaApi {

    IssueList getUser();

    void setAnalyticsListener(LoginCallback callback);
    void trackEvent(Context context, Map<String, String> params);

    void signInWithCode(Context context, JSONObject credentials, LoginCallback callback);

    void startLogin(Context context, LoginCallback callback);

    /**
     * Unlike the sign-in methods, this takes raw username, password and session strings and
     * reports to a SessionListener instead of a LoginCallback.
     */
    void login(String username, String password, String session, SessionListener sessionListener);

    void addSessionListener(SessionListener listener);

    BillingInfo getSettings();

    void setListener(LoginCallback listener);

    void logout();

    void signInWithForm(Context context, JSONObject credentials, LoginCallback callback);

    void signInWithSocialToken(Context context, JSONObject socialToken, StringCallback callback);

    void restorePurchases(Context context, LoginCallback callback);

    MutableData getPublicationInfo(String pkey);

    IssueList getUserData(String pkey);

    IssueList getUserProfile(String username, String password);

    IssueList getUserToken(String username, String password);

    IssueList getIssues(String pkey);

    IssueList getIssueList(String pkey, boolean ignoreCaches);

    DownloadInfo getIssueData(String issuePkey, boolean ignoreCaches);

    IssueDetails getIssueDetails(int issueId);

    ProductBundles getPublicationDetails(int issueId);

    DownloadInfo getIssueFile(String url, boolean ignoreCaches);

    ArticleList getEdition(int issueId);

    ArticleList getArticle(int articleId, boolean ignoreCaches);

    PurchasedTransactionList getPurchases(Context context, int issueId);

    /**
     * Takes an already obtained JSONObject payload and no Context, unlike getPurchases, which
     * takes a Context.
     */
    PurchasedTransactionList parsePurchases(JSONObject payload, int issueId);

    /**
     * The only top-level method declaring the checked ApiException, so callers must catch or
     * rethrow it.
     */
    PurchasedTransactionList buyIssue(Activity context, int issueId) throws ApiException;

    List<AssetVariant> getArticles(String url, int cachedDurationInSeconds, boolean ignoreCaches);

    void saveCredentials(String url, String contentType, String mediaUrl, String mediaDeviceType, boolean ignoreCaches);

    ModalConfig getSubscriptionPlans();

    EditionSettings getEditionSettings(int issueId);

    void clearCache(String issuePkey);

    void removeCachedIssue(String pkey);

    void clearSession();

    void showDialog(Context context, String id);

    PurchasedTransactionList getTransactions(Context context, String username);

    PurchasedTransactionList getPurchasesForUser(Context context, String username, String password);

    RalsaviaFeeds getFeeds(String lang);

    boolean isPurchased(String pkey);

    void configureSession(Context context, String appId, String installationId, String apiURL, String publicationId, String backBufferedMinutes);

    boolean verifyReceipt(JSONObject payload);

    DownloadStatus getDownloadStatus(int issueID, String action);

    ChannelList getReaderSettings(boolean ignoreCaches);

    void refreshConfiguration();

    PublicationLoadStatus getSection(int getSectionId);

    ArticleList getArticleList(String url, boolean ignoreCaches);

    FeaturedArticleContentList getFeaturedArticles(String url);

    FeaturedArticleContentList getFeaturedContent(String issuePkey);

    FeedRequest buildRequest(SearchNewsstandType searchType, String searchKey, String sortBy, String orderBy);

    boolean updatePassword(String url, String password, Boolean notifyUser);

    void submitPurchase(Context context, String purchaseUrl, String orderBy, String environment, StringCallback callback);

    MutableData getConfiguration();


    /**
     * Session observer: onSessionUpdated receives an ErrorBundle, while onSessionStarted receives
     * nothing.
     */
    interface SessionListener {

        void onSessionUpdated(ErrorBundle error);

        void onSessionStarted();
    }

    /**
     * Supplies content as a string on demand; getContent may throw IOException, which implementers
     * may pass to the caller instead of handling.
     */
    interface ContentSupplier {

        String getContent() throws IOException;
    }

    /**
     * Result channel used by signInWithSocialToken and submitPurchase: success delivers a string,
     * failure delivers the exception.
     */
    interface StringCallback {

        void onSuccess(String result);

        void onError(Exception e);
    }

    /**
     * Result channel used by setAnalyticsListener, signInWithCode, startLogin, setListener,
     * signInWithForm and restorePurchases; success delivers a DownloadManager and failure delivers
     * the exception.
     */
    interface LoginCallback {

        void onSuccess(DownloadManager data);

        void onError(Exception e);
    }
}
