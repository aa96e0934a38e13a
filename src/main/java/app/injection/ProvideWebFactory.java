package app.injection;

import dagger.internal.Preconditions;
import web.WebClient;

public final class ProvideWebFactory {
  /**
   * Static only: returns the component's WebClient.
   */
  public static WebClient provide(AppComponent instance) {
    return Preconditions.checkNotNull(
        instance.provideWebClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
