package app.injection;

import app.config.AppConfiguration;
import app.feed.DownloadManager;
import df.b_2;
import json.JsonConfig;
import vf.a_2;

/**
 * Supplies JsonConfig, which needs both an AppConfiguration and a DownloadManager.
 */
public final class ProvideDocumentFactory implements a_2 {
  private final AppComponent component;

  private final a_2<AppConfiguration> firstProvider;

  private final a_2<DownloadManager> secondProvider;

  public ProvideDocumentFactory(AppComponent component,
      a_2<AppConfiguration> firstProvider,
      a_2<DownloadManager> secondProvider) {
    this.component = component;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static ProvideDocumentFactory create(AppComponent component,
      a_2<AppConfiguration> configuration, a_2<DownloadManager> downloadManager) {
    return new ProvideDocumentFactory(component, configuration, downloadManager);
  }

  /**
   * Argument order matches provideJsonConfig: configuration first, download manager second.
   */
  public static JsonConfig provide(AppComponent instance, AppConfiguration configuration,
      DownloadManager downloadManager) {
    return b_2.c(
        instance.provideJsonConfig(configuration, downloadManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public JsonConfig get() {
    // Java evaluates arguments left to right, so the configuration provider is always asked before
    // the download manager provider.
    return provide(component, firstProvider.get(), secondProvider.get());
  }
}
