package app.injection;

import api.RemoteApi;
import api.RequestValidator;
import df.b_2;
import vf.a_2;

/**
 * Supplies RemoteApi, built around a RequestValidator obtained through the stored provider.
 */
public final class ProvideDownloaderFactory implements a_2 {
  private final AppComponent component;

  private final a_2<RequestValidator> provider;

  public ProvideDownloaderFactory(AppComponent component,
      a_2<RequestValidator> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideDownloaderFactory create(AppComponent component,
      a_2<RequestValidator> requestValidator) {
    return new ProvideDownloaderFactory(component, requestValidator);
  }

  public static RemoteApi provide(AppComponent instance,
      RequestValidator requestValidator) {
    return b_2.c(
        instance.provideRemoteApi(requestValidator), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RemoteApi get() {
    // The validator is resolved before provideRemoteApi runs, so a failing provider stops creation
    // before the component is consulted.
    return provide(component, provider.get());
  }
}
