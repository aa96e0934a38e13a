package api;

import app.config.AppConfiguration;

import app.feed.DownloadManager;
import feed.Session;

import network.DigiContentCache;

import settings.JsonConfig;

import storage.StorageProvider;

/**
 * Each call to get builds a new RequestValidator by calling get once on each of the six fields.
 */
public final class ApiServiceFactory implements javax.inject.Provider {

    private final javax.inject.Provider<DownloadManager> primaryProvider;
    private final javax.inject.Provider<Session> sessionProvider;
    private final javax.inject.Provider<DigiContentCache> cacheFileProvider;
    /**
     * Go by the types here: storageProvider yields the AppConfiguration and httpClientProvider
     * yields the StorageProvider.
     */
    private final javax.inject.Provider<AppConfiguration> storageProvider;
    private final javax.inject.Provider<JsonConfig> deviceProvider;
    private final javax.inject.Provider<StorageProvider> httpClientProvider;

    /**
     * The parameter order differs from the field order, because storageProvider comes before
     * cacheFileProvider. create must pass its arguments in this same order.
     */
    public ApiServiceFactory(
        javax.inject.Provider<DownloadManager> primaryProvider, 
        javax.inject.Provider<Session> sessionProvider, 
        javax.inject.Provider<AppConfiguration> storageProvider, 
        javax.inject.Provider<DigiContentCache> cacheFileProvider, 
        javax.inject.Provider<JsonConfig> deviceProvider, 
        javax.inject.Provider<StorageProvider> httpClientProvider
    ) {
        this.primaryProvider = primaryProvider;
        this.sessionProvider = sessionProvider;
        this.storageProvider = storageProvider;
        this.cacheFileProvider = cacheFileProvider;
        this.deviceProvider = deviceProvider;
        this.httpClientProvider = httpClientProvider;
    }

    public static ApiServiceFactory create(
        javax.inject.Provider<DownloadManager> primaryProvider, 
        javax.inject.Provider<Session> sessionProvider, 
        javax.inject.Provider<AppConfiguration> storageProvider, 
        javax.inject.Provider<DigiContentCache> cacheFileProvider, 
        javax.inject.Provider<JsonConfig> deviceProvider, 
        javax.inject.Provider<StorageProvider> httpClientProvider
    ) {
        return new ApiServiceFactory(primaryProvider, sessionProvider, storageProvider, cacheFileProvider, deviceProvider, httpClientProvider);
    }

    @Override
    public RequestValidator get() {
        
       // The arguments follow the constructor's parameter order, with storage before cacheFile.
       return new RequestValidator(
               primaryProvider.get(),
               sessionProvider.get(),
               storageProvider.get(),
               cacheFileProvider.get(),
               deviceProvider.get(),
               httpClientProvider.get()
       );
    }
}
