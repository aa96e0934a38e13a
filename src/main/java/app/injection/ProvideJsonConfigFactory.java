package app.injection;

import app.config.AppConfiguration;
import app.feed.DownloadManager;
import dagger.internal.Preconditions;
import json.JsonConfig;
import javax.inject.Provider;

/**
 * Supplies JsonConfig, which needs both an AppConfiguration and a DownloadManager.
 */
public final class ProvideJsonConfigFactory implements Provider {
  private final AppComponent component;

  private final Provider<AppConfiguration> configurationProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  public ProvideJsonConfigFactory(AppComponent component,
      Provider<AppConfiguration> configurationProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    this.component = component;
    this.configurationProvider = configurationProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  public static ProvideJsonConfigFactory create(AppComponent component,
      Provider<AppConfiguration> configuration, Provider<DownloadManager> downloadManager) {
    return new ProvideJsonConfigFactory(component, configuration, downloadManager);
  }

  /**
   * Argument order matches provideJsonConfig: configuration first, download manager second.
   */
  public static JsonConfig provide(AppComponent instance, AppConfiguration configuration,
      DownloadManager downloadManager) {
    return Preconditions.checkNotNull(
        instance.provideJsonConfig(configuration, downloadManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public JsonConfig get() {
    // Java evaluates arguments left to right, so the configuration provider is always asked before
    // the download manager provider.
    return provide(component, configurationProvider.get(), downloadManagerProvider.get());
  }
}
