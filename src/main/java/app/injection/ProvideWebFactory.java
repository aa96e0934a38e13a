package app.injection;

import df.b_2;
import web.WebClient;

public final class ProvideWebFactory {
  /**
   * Static only: returns the component's WebClient.
   */
  public static WebClient provide(AppComponent instance) {
    return b_2.c(
        instance.provideWebClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
