package app.injection;

import app.issue.PublicationDownloadTask;
import app.issue.RequestInteractor;
import df.b_2;
import vf.a_2;

/**
 * Supplies a PublicationDownloadTask built around a RequestInteractor from the stored provider.
 */
public final class ProvideIndexFactory implements a_2 {
  private final AppComponent component;

  private final a_2<RequestInteractor> provider;

  public ProvideIndexFactory(AppComponent component,
      a_2<RequestInteractor> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideIndexFactory create(AppComponent component,
      a_2<RequestInteractor> requestInteractor) {
    return new ProvideIndexFactory(component, requestInteractor);
  }

  public static PublicationDownloadTask provide(AppComponent instance,
      RequestInteractor requestInteractor) {
    return b_2.c(
        instance.providePublicationDownloadTask(requestInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PublicationDownloadTask get() {
    // The interactor is resolved anew per call, before the component builds the task.
    return provide(component, provider.get());
  }
}
