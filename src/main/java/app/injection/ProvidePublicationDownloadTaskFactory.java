package app.injection;

import app.issue.PublicationDownloadTask;
import app.issue.RequestInteractor;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a PublicationDownloadTask built around a RequestInteractor from the stored provider.
 */
public final class ProvidePublicationDownloadTaskFactory implements Provider {
  private final AppComponent component;

  private final Provider<RequestInteractor> provider;

  public ProvidePublicationDownloadTaskFactory(AppComponent component,
      Provider<RequestInteractor> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvidePublicationDownloadTaskFactory create(AppComponent component,
      Provider<RequestInteractor> requestInteractor) {
    return new ProvidePublicationDownloadTaskFactory(component, requestInteractor);
  }

  public static PublicationDownloadTask provide(AppComponent instance,
      RequestInteractor requestInteractor) {
    return Preconditions.checkNotNull(
        instance.providePublicationDownloadTask(requestInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PublicationDownloadTask get() {
    // The interactor is resolved anew per call, before the component builds the task.
    return provide(component, provider.get());
  }
}
