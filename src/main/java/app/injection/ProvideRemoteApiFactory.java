package app.injection;

import api.RemoteApi;
import api.RequestValidator;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies RemoteApi, built around a RequestValidator obtained through the stored provider.
 */
public final class ProvideRemoteApiFactory implements Provider {
  private final AppComponent component;

  private final Provider<RequestValidator> provider;

  public ProvideRemoteApiFactory(AppComponent component,
      Provider<RequestValidator> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideRemoteApiFactory create(AppComponent component,
      Provider<RequestValidator> requestValidator) {
    return new ProvideRemoteApiFactory(component, requestValidator);
  }

  public static RemoteApi provide(AppComponent instance,
      RequestValidator requestValidator) {
    return Preconditions.checkNotNull(
        instance.provideRemoteApi(requestValidator), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RemoteApi get() {
    // The validator is resolved before provideRemoteApi runs, so a failing provider stops creation
    // before the component is consulted.
    return provide(component, provider.get());
  }
}
