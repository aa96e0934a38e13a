package api;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import com.ralsavia.reader.util.ApiResult;

import org.json.JSONObject;

import app.config.AppConfiguration;
import app.feed.DownloadManager;
import feed.Session;
import network.ConnectionProvider;
import network.DigiContentCache;
import settings.JsonConfig;
import executor.ThreadExecutor;
import text.StringUtils;

/**
 * What the API's calls go through: the configuration that gives their URLs, the cache, the saved session and its
 * listeners, the device's values and the worker. It refuses a call whose URL is not configured, then sends it.
 */
public class RequestValidator {

    private final DownloadManager downloadManager;
    private final Session session;
    private final AppConfiguration configuration;
    private final DigiContentCache cache;
    private final JsonConfig device;
    private final ThreadExecutor executor;
    private final ConnectionProvider connections = url -> (HttpURLConnection) new URL(url).openConnection();

    public RequestValidator(DownloadManager downloadManager, Session session, AppConfiguration configuration,
                            DigiContentCache cache, JsonConfig device, ThreadExecutor executor) {
        this.downloadManager = downloadManager;
        this.session = session;
        this.configuration = configuration;
        this.cache = cache;
        this.device = device;
        this.executor = executor;
    }

    /** GETs the URL into the result, through the cache (a kept copy serves for 30 minutes when useCache). */
    <T extends ApiResult<T>> T get(T result, String url, boolean useCache) throws IOException {
        NetworkApiCall call = new NetworkApiCall(result, validate(url), cache, useCache, connections);
        call.normalizeUrl();
        call.execute();
        return result;
    }

    /** POSTs the body to the URL; the answer's data. */
    PostRequest post(String url, JSONObject body) throws IOException {
        PostRequest request = new PostRequest(validate(url), connections);
        request.setData(body.toString());
        request.normalizeUrl();
        request.execute();
        return request;
    }

    private static String validate(String url) throws IOException {
        if (StringUtils.isEmpty(url)) {
            throw new IOException("No URL is configured for this call");
        }
        return url;
    }

    DownloadManager getDownloadManager() {
        return downloadManager;
    }

    Session getSession() {
        return session;
    }

    AppConfiguration getConfiguration() {
        return configuration;
    }

    DigiContentCache getCache() {
        return cache;
    }

    JsonConfig getDevice() {
        return device;
    }

    ThreadExecutor getExecutor() {
        return executor;
    }
}
