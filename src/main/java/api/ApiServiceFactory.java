/*
 * Supplies RequestValidator instances for dependency injection from six providers: download
 * manager, session, app configuration, content cache, device settings and thread executor.
 * Resolution is deferred. The constructor and create only store the providers, and nothing is
 * pulled from them until get runs. get then takes one value from each provider and passes all six
 * positionally into a new RequestValidator. Because nothing is resolved early, a provider's value
 * reflects its state at the time get is called, not when the factory was built.
 */
package api;

import app.config.AppConfiguration;

import app.feed.DownloadManager;
import feed.Session;

import network.DigiContentCache;

import settings.JsonConfig;

import executor.ThreadExecutor;

public final class ApiServiceFactory implements javax.inject.Provider<RequestValidator> {

    private final javax.inject.Provider<DownloadManager> downloadManagerProvider;
    private final javax.inject.Provider<Session> sessionProvider;
    private final javax.inject.Provider<DigiContentCache> cacheProvider;
    private final javax.inject.Provider<AppConfiguration> configurationProvider;
    private final javax.inject.Provider<JsonConfig> deviceProvider;
    private final javax.inject.Provider<ThreadExecutor> executorProvider;

    /**
     * The parameter order differs from the field order, because configurationProvider comes before
     * cacheProvider. create must pass its arguments in this same order.
     */
    public ApiServiceFactory(
        javax.inject.Provider<DownloadManager> downloadManagerProvider, 
        javax.inject.Provider<Session> sessionProvider, 
        javax.inject.Provider<AppConfiguration> configurationProvider, 
        javax.inject.Provider<DigiContentCache> cacheProvider, 
        javax.inject.Provider<JsonConfig> deviceProvider, 
        javax.inject.Provider<ThreadExecutor> executorProvider
    ) {
        this.downloadManagerProvider = downloadManagerProvider;
        this.sessionProvider = sessionProvider;
        this.configurationProvider = configurationProvider;
        this.cacheProvider = cacheProvider;
        this.deviceProvider = deviceProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * Static entry point equivalent to the constructor; it adds no checks, so a null provider only
     * surfaces as a NullPointerException once get calls it.
     */
    public static ApiServiceFactory create(
        javax.inject.Provider<DownloadManager> downloadManagerProvider, 
        javax.inject.Provider<Session> sessionProvider, 
        javax.inject.Provider<AppConfiguration> configurationProvider, 
        javax.inject.Provider<DigiContentCache> cacheProvider, 
        javax.inject.Provider<JsonConfig> deviceProvider, 
        javax.inject.Provider<ThreadExecutor> executorProvider
    ) {
        return new ApiServiceFactory(downloadManagerProvider, sessionProvider, configurationProvider, cacheProvider, deviceProvider, executorProvider);
    }

    /**
     * Each call constructs a new RequestValidator, so a caller that needs one shared instance must
     * keep it itself.
     */
    @Override
    public RequestValidator get() {
        
       // The arguments follow the constructor's parameter order, with the configuration before the cache.
       return new RequestValidator(
               downloadManagerProvider.get(),
               sessionProvider.get(),
               configurationProvider.get(),
               cacheProvider.get(),
               deviceProvider.get(),
               executorProvider.get()
       );
    }
}
