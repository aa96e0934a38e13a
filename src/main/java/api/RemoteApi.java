package api;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.ralsavia.paperlitcore.configuration.FeaturedArticleContentList;
import com.ralsavia.paperlitcore.configuration.RalsaviaFeeds;
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList;
import com.ralsavia.reader.util.ParamsReplacer;

import app.config.AppConfiguration;
import app.feed.Archive;
import app.feed.ArticleList;
import app.feed.AssetVariant;
import app.feed.BillingInfo;
import app.feed.ChannelList;
import app.feed.DownloadManager;
import app.feed.IssueList;
import app.feed.ModalConfig;
import app.feed.MutableData;
import app.feed.ProductBundles;
import app.feed.PublicationLoadStatus;
import errors.ErrorBundle;
import feed.DownloadInfo;
import feed.DownloadStatus;
import feed.EditionSettings;
import feed.FeedRequest;
import feed.IssueDetails;
import logging.Logger;
import network.CacheRequest;
import search.SearchNewsstandType;

/**
 * The app's calls to its backend: each one a GET or POST, through the RequestValidator, to the URL that the
 * configuration gives for it (the sign-in calls to the login and one-time-code URLs). The calls that the app doesn't
 * make are refused.
 */
public class RemoteApi implements SsoApi {

    private final RequestValidator requests;

    public RemoteApi(RequestValidator requests) {
        this.requests = requests;
    }

    private AppConfiguration config() {
        return requests.getConfiguration();
    }

    private static UnsupportedOperationException unused() {
        return new UnsupportedOperationException("The app makes no such call");
    }

    /** The remote configuration; null when neither the backend nor the cache has it. */
    @Override
    public MutableData getConfiguration() {
        return getOrNull(new MutableData(), config().getConfigurationUrl(), false);
    }

    /** The project's configuration (ConfigurationManager sets the project id first); null on failure. */
    @Override
    public MutableData getPublicationInfo(String pkey) {
        return getOrNull(new MutableData(), config().getProjectBaseUrl(), false);
    }

    @Override
    public void clearCache(String url) {
        File kept = requests.getCache().getCachedFile(new CacheRequest(url, null));
        if (kept != null && !kept.delete()) {
            Logger.warn("Cannot clear the cached " + url);
        }
    }

    /** Sends the password (here the bundle id) to the address the auth manager gave; true when it was taken. */
    @Override
    public boolean updatePassword(String url, String password, Boolean notifyUser) {
        try {
            requests.post(url, new JSONObject().put("password", password).put("notifyUser", notifyUser));
            return true;
        } catch (Exception e) {
            Logger.warn("Password update failed: " + e.getMessage());
            return false;
        }
    }

    /** The featured articles at the URL, or at the configured one when it is null. */
    @Override
    public FeaturedArticleContentList getFeaturedArticles(String url) {
        String address = url != null ? url : config().getFeaturedArticlesConfig().getUrl();
        return getOrNull(new FeaturedArticleContentList(), address, true);
    }

    @Override
    public PublicationLoadStatus getSection(int sectionId) {
        return getOrNull(new PublicationLoadStatus(), config().getPublicationsUrl() + "/sections/" + sectionId, true);
    }

    /** The publications of the newsstand, their "items"; null on failure. */
    public MutableData getPublications() {
        return getOrNull(new MutableData(), config().getPublicationsUrl(), true);
    }

    @Override
    public IssueList getIssues(String pkey) {
        return getIssueList(pkey, false);
    }

    @Override
    public IssueList getIssueList(String pkey, boolean ignoreCaches) {
        IssueList list = new IssueList(Resources.getSystem().getDisplayMetrics(), config().getLayoutConfig());
        String url = ParamsReplacer.replacePlaceholder(config().getIssuesUrl(), "{publicationId}", pkey, true);
        return getOrNull(list, url, !ignoreCaches);
    }

    /** count issues of the publication from the offset on, a page of its list; null on failure. */
    public IssueList getIssuePage(String pkey, int offset, int count, boolean ignoreCaches) {
        IssueList list = new IssueList(Resources.getSystem().getDisplayMetrics(), config().getLayoutConfig());
        String url = ParamsReplacer.replacePlaceholder(config().getIssuesUrl(), "{publicationId}", pkey, true);
        return getOrNull(list, url + "?offset=" + offset + "&limit=" + count, !ignoreCaches);
    }

    /** The user's archive, the issues they have, as the backend has it now; null on failure. */
    public Archive getArchive() {
        return getOrNull(new Archive(), config().getMyIssuesUrl(), false);
    }

    /** The product bundles on sale; null on failure. */
    public ProductBundles getProductBundles() {
        return getOrNull(new ProductBundles(), config().getProductBundlesUrl(), true);
    }

    /** The subscriptions on sale; null on failure. */
    public MutableData getSubscriptions() {
        return getOrNull(new MutableData(), config().getSubscriptionsUrl(), true);
    }

    /** Logs in with the backend; the session is saved and the listeners told, or told of the error. */
    @Override
    public void login(String username, String password, String session, SessionListener sessionListener) {
        try {
            PostRequest answer = requests.post(config().getLoginUrl(),
                    new JSONObject().put("username", username).put("password", password));
            requests.getDownloadManager().saveSessionData(new DownloadManager.SessionData().setData(answer.toString()));
            sessionListener.onSessionStarted();
            requests.getSession().notifyStarted();
        } catch (Exception e) {
            ErrorBundle error = new ErrorBundle() {
                @Override
                public String getMessage() {
                    return e.getMessage();
                }
            };
            sessionListener.onSessionUpdated(error);
            requests.getSession().notifyUpdated(error);
        }
    }

    @Override
    public void addSessionListener(SessionListener listener) {
        requests.getSession().addListener(listener);
    }

    /** Revokes the session with the backend, and forgets it. */
    @Override
    public void logout() {
        DownloadManager.SessionData session = requests.getDownloadManager().readSessionData();
        if (session != null) {
            try {
                requests.post(config().getLogoutUrl(), new JSONObject().put("token", session.getSsoSessionToken()));
            } catch (Exception e) {
                Logger.warn("Logout not sent: " + e.getMessage());
            }
        }
        clearSession();
    }

    @Override
    public void clearSession() {
        requests.getDownloadManager().clearSessionData();
    }

    /** Signs in with a one-time code ({"credentials":{"code"},"loginType"}); the session is saved. */
    @Override
    public void signInWithCode(Context context, JSONObject credentials, LoginCallback callback) {
        signIn(config().getOtpUrl(), credentials, callback);
    }

    /** Signs in with a login form's credentials ({"credentials":{...},"loginType"}); the session is saved. */
    @Override
    public void signInWithForm(Context context, JSONObject credentials, LoginCallback callback) {
        signIn(config().getLoginUrl(), credentials, callback);
    }

    /** Signs in with a social network's access token ({"accessToken","socialType"}); the callback gets the session's. */
    @Override
    public void signInWithSocialToken(Context context, JSONObject socialToken, StringCallback callback) {
        String token;
        try {
            token = startSession(config().getLoginUrl(), socialToken).getSsoSessionToken();
        } catch (Exception e) {
            callback.onError(e);
            return;
        }
        callback.onSuccess(token);
    }

    /** The backend exchanges Google's one-time code at the one-time-code URL; nothing is saved yet. */
    @Override
    public void googleLogin(Context context, String code, String clientId, String siteId, StringCallback callback) {
        String token;
        try {
            token = requests.post(config().getOtpUrl(), new JSONObject().put("code", code).put("clientId", clientId)
                    .put("siteId", siteId)).getStringForKey("token");
        } catch (Exception e) {
            callback.onError(e);
            return;
        }
        callback.onSuccess(token);
    }

    @Override
    public boolean deleteAccount() {
        DownloadManager.SessionData session = requests.getDownloadManager().readSessionData();
        if (session == null) {
            return false;
        }
        try {
            requests.post(config().getDeletionRequestUrl(), new JSONObject().put("token", session.getSsoSessionToken()));
            return true;
        } catch (Exception e) {
            Logger.warn("Account not deleted: " + e.getMessage());
            return false;
        }
    }

    private void signIn(String url, JSONObject credentials, LoginCallback callback) {
        try {
            startSession(url, credentials);
        } catch (Exception e) {
            callback.onError(e);
            return;
        }
        callback.onSuccess(requests.getDownloadManager());
    }

    private DownloadManager.SessionData startSession(String url, JSONObject credentials) throws IOException {
        DownloadManager.SessionData session = new DownloadManager.SessionData().setData(requests.post(url, credentials).toString());
        requests.getDownloadManager().saveSessionData(session);
        return session;
    }

    /**
     * Syncs the signed-in account with the backend: the sync URL is sent the session token, and the account is kept
     * with the profile it answers. The callback hears the account list, or why it could not be synced.
     */
    @Override
    public void startLogin(Context context, LoginCallback callback) {
        syncAccount(callback);
    }

    /** The SSO check: the listener hears the signed-in account synced with the backend again. */
    @Override
    public void setAnalyticsListener(LoginCallback callback) {
        syncAccount(callback);
    }

    private void syncAccount(LoginCallback callback) {
        DownloadManager accounts = requests.getDownloadManager();
        try {
            String token = accounts.getAccount().getSsoSessionToken();
            if (token == null) {
                throw new IllegalStateException("Nobody is signed in");
            }
            PostRequest answer = requests.post(config().getSyncUrl(), new JSONObject().put("token", token));
            accounts.saveSessionData(new DownloadManager.SessionData().setData(answer.toString()).put("token", token));
        } catch (Exception e) {
            callback.onError(e);
            return;
        }
        callback.onSuccess(accounts);
    }

    /**
     * Without an account: the restore URL is sent the device's values, and a session it answers for the device's
     * purchases becomes the signed-in account. The callback hears the account list, empty when there was none.
     */
    @Override
    public void restorePurchases(Context context, LoginCallback callback) {
        DownloadManager accounts = requests.getDownloadManager();
        try {
            PostRequest answer = requests.post(config().getRestoreTransactionUrl(), requests.getDevice().getDataAsJsonObject());
            if (answer.hasKey("token")) {
                accounts.saveSessionData(new DownloadManager.SessionData().setData(answer.toString()));
            }
        } catch (Exception e) {
            callback.onError(e);
            return;
        }
        callback.onSuccess(accounts);
    }

    private <T extends com.ralsavia.reader.util.ApiResult<T>> T getOrNull(T result, String url, boolean useCache) {
        try {
            return requests.get(result, url, useCache);
        } catch (Exception e) {
            Logger.warn("No answer from " + url + ": " + e.getMessage());
            return null;
        }
    }

    @Override
    public IssueList getUser() {
        throw unused();
    }

    @Override
    public void trackEvent(Context context, Map<String, String> params) {
        throw unused();
    }

    @Override
    public BillingInfo getSettings() {
        throw unused();
    }

    @Override
    public void setListener(LoginCallback listener) {
        throw unused();
    }

    @Override
    public IssueList getUserData(String pkey) {
        throw unused();
    }

    @Override
    public IssueList getUserProfile(String username, String password) {
        throw unused();
    }

    @Override
    public IssueList getUserToken(String username, String password) {
        throw unused();
    }

    @Override
    public DownloadInfo getIssueData(String issuePkey, boolean ignoreCaches) {
        throw unused();
    }

    @Override
    public IssueDetails getIssueDetails(int issueId) {
        throw unused();
    }

    @Override
    public ProductBundles getPublicationDetails(int issueId) {
        throw unused();
    }

    @Override
    public DownloadInfo getIssueFile(String url, boolean ignoreCaches) {
        throw unused();
    }

    @Override
    public ArticleList getEdition(int issueId) {
        throw unused();
    }

    @Override
    public ArticleList getArticle(int articleId, boolean ignoreCaches) {
        throw unused();
    }

    @Override
    public PurchasedTransactionList getPurchases(Context context, int issueId) {
        throw unused();
    }

    @Override
    public PurchasedTransactionList parsePurchases(JSONObject payload, int issueId) {
        throw unused();
    }

    @Override
    public PurchasedTransactionList buyIssue(Activity context, int issueId) {
        throw unused();
    }

    @Override
    public List<AssetVariant> getArticles(String url, int cachedDurationInSeconds, boolean ignoreCaches) {
        throw unused();
    }

    @Override
    public void saveCredentials(String url, String contentType, String mediaUrl, String mediaDeviceType, boolean ignoreCaches) {
        throw unused();
    }

    @Override
    public ModalConfig getSubscriptionPlans() {
        throw unused();
    }

    @Override
    public EditionSettings getEditionSettings(int issueId) {
        throw unused();
    }

    @Override
    public void removeCachedIssue(String pkey) {
        throw unused();
    }

    @Override
    public void showDialog(Context context, String id) {
        throw unused();
    }

    @Override
    public PurchasedTransactionList getTransactions(Context context, String username) {
        throw unused();
    }

    @Override
    public PurchasedTransactionList getPurchasesForUser(Context context, String username, String password) {
        throw unused();
    }

    @Override
    public RalsaviaFeeds getFeeds(String lang) {
        throw unused();
    }

    @Override
    public boolean isPurchased(String pkey) {
        throw unused();
    }

    @Override
    public void configureSession(Context context, String appId, String installationId, String apiURL,
                                 String publicationId, String backBufferedMinutes) {
        throw unused();
    }

    @Override
    public boolean verifyReceipt(JSONObject payload) {
        throw unused();
    }

    @Override
    public DownloadStatus getDownloadStatus(int issueID, String action) {
        throw unused();
    }

    @Override
    public ChannelList getReaderSettings(boolean ignoreCaches) {
        throw unused();
    }

    @Override
    public void refreshConfiguration() {
        throw unused();
    }

    @Override
    public ArticleList getArticleList(String url, boolean ignoreCaches) {
        throw unused();
    }

    @Override
    public FeaturedArticleContentList getFeaturedContent(String issuePkey) {
        throw unused();
    }

    @Override
    public FeedRequest buildRequest(SearchNewsstandType searchType, String searchKey, String sortBy, String orderBy) {
        throw unused();
    }

    @Override
    public void submitPurchase(Context context, String purchaseUrl, String orderBy, String environment, StringCallback callback) {
        throw unused();
    }
}
