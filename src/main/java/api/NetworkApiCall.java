package api;

import com.ralsavia.reader.util.ApiResult;
import com.ralsavia.reader.util.HttpHelper;
import com.ralsavia.reader.util.ParamsReplacer;

import network.CacheRequest;
import network.ConnectionProvider;
import network.DigiContentCache;

import logging.Logger;

import lombok.SneakyThrows;

import text.StringUtils;

import java.io.File;
import java.io.IOException;

/**
 * Fills the given ApiResult from a URL. It goes through the content cache only when both the cache
 * and the connection provider are set.
 */
class NetworkApiCall implements ApiRequest {

    private final boolean useCache;
    private final ApiResult response;
    private String url;
    private DigiContentCache cache;
    private ConnectionProvider connections;
    private boolean forceRefresh;

    public NetworkApiCall(ApiResult response, String url, DigiContentCache cache, boolean useCache,
                          ConnectionProvider connections) {

        this(response, url, cache, useCache, connections, false);
    }

    public NetworkApiCall(ApiResult response, String url, DigiContentCache cache, boolean useCache,
                          ConnectionProvider connections, boolean forceRefresh) {

        this.response = response;
        this.url = url;
        this.cache = cache;
        this.useCache = useCache;
        this.connections = connections;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void normalizeUrl() {

        // Rewrites the stored URL in place, so later getUrl and execute calls use the replaced
        // form.
        url = ParamsReplacer.replaceParams(url);
    }

    @Override
    public String getUrl() {

        return url;
    }

    @Override
    public ApiResult execute() {

        return this.fetchWithCache(response, url, useCache);
    }

    /**
     * Executes a network operation, using cache if possible.
     *
     * @param response  the expected response type
     * @param url       the url to fetch content from
     * @param useCaches true to use cache if possible
     * @return the given response filled with the network content.
     * @throws ApiException when an error with the network occurs
     */
    @SneakyThrows
    private ApiResult fetchWithCache(ApiResult response, String url, boolean useCaches) {

        // check if caches are available and can be used
        if (this.cache == null || this.connections == null) {
            // simply fetch uncached data
            return fetchFromNetwork(response, url);
        }

        // use caches
        CacheRequest cacheRequest = new CacheRequest(url, connections);
        // 1800 seconds when caches may be used, 0 otherwise
        cacheRequest.setCacheDuration(useCaches ? 1800 : 0);
        // Caching stays enabled even when useCaches is false; only the duration differs.
        cacheRequest.setCacheEnabled(true);

        File api;
        try {

            // Only an IOException falls back to the cached file. Any other exception propagates.
            api = this.cache.download(cacheRequest);
        } catch (IOException e) {

            Logger.debug("Exception trying to executing a network call to api url: " + url + " - Returning cached content");
            // can't contact server: fall back to last cached API
            api = this.cache.getCachedFile(cacheRequest);
        }

        // A null result and a path with no file on disk are both treated as no response.
        if (api == null || !api.exists()) {
            // no cache available, but we cannot just return null of course
            throw new ApiException("The server returned no response", ApiResponse.ERROR_NO_RESPONSE);
        }

        // parse from the retrieved file
        return ApiResponse.parseFile(response, api);
    }

    /**
     * Fetch fresh content from the network.
     *
     * @param response the expected response type
     * @param url      the api url to fetch from
     * @return the given response filled with the network content.
     * @throws ApiException when an error with the network occurs
     */
    private ApiResult fetchFromNetwork(ApiResult response, String url) throws ApiException {

        HttpHelper httpHelper = new HttpHelper();
        // try getting data from the API
        String apiResponse = httpHelper.fetchTextWith(url, this.connections);
        // Both a null and an empty body count as no response.
        if (StringUtils.isEmpty(apiResponse)) {

            throw new ApiException("The server returned no response", ApiResponse.ERROR_NO_RESPONSE);
        }

        return ApiResponse.parse(response, apiResponse);
    }
}
