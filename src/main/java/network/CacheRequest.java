package network;

/**
 * A URL for DigiContentCache: the provider to fetch it with, and how long a kept copy is served without asking the
 * network again.
 */
public class CacheRequest {

    private final String url;
    private final ConnectionProvider connectionProvider;
    private int cacheDuration;
    private boolean cacheEnabled;

    public CacheRequest(String url, ConnectionProvider connectionProvider) {
        this.url = url;
        this.connectionProvider = connectionProvider;
    }

    public String getUrl() {
        return url;
    }

    public ConnectionProvider getConnectionProvider() {
        return connectionProvider;
    }

    /** In seconds. */
    public int getCacheDuration() {
        return cacheDuration;
    }

    public void setCacheDuration(int cacheDuration) {
        this.cacheDuration = cacheDuration;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }
}
