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
public final class ApiServiceFactory implements vf.a_2 {

    private final vf.a_2<DownloadManager> primaryProvider;
    private final vf.a_2<Session> sessionProvider;
    private final vf.a_2<DigiContentCache> cacheFileProvider;
    /**
     * Go by the types here: storageProvider yields the AppConfiguration and httpClientProvider
     * yields the StorageProvider.
     */
    private final vf.a_2<AppConfiguration> storageProvider;
    private final vf.a_2<JsonConfig> deviceProvider;
    private final vf.a_2<StorageProvider> httpClientProvider;

    /**
     * The parameter order differs from the field order, because storageProvider comes before
     * cacheFileProvider. create must pass its arguments in this same order.
     */
    public ApiServiceFactory(
        vf.a_2<DownloadManager> primaryProvider, 
        vf.a_2<Session> sessionProvider, 
        vf.a_2<AppConfiguration> storageProvider, 
        vf.a_2<DigiContentCache> cacheFileProvider, 
        vf.a_2<JsonConfig> deviceProvider, 
        vf.a_2<StorageProvider> httpClientProvider
    ) {
        this.primaryProvider = primaryProvider;
        this.sessionProvider = sessionProvider;
        this.storageProvider = storageProvider;
        this.cacheFileProvider = cacheFileProvider;
        this.deviceProvider = deviceProvider;
        this.httpClientProvider = httpClientProvider;
    }

    public static ApiServiceFactory create(
        vf.a_2<DownloadManager> primaryProvider, 
        vf.a_2<Session> sessionProvider, 
        vf.a_2<AppConfiguration> storageProvider, 
        vf.a_2<DigiContentCache> cacheFileProvider, 
        vf.a_2<JsonConfig> deviceProvider, 
        vf.a_2<StorageProvider> httpClientProvider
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
