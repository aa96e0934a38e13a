package app.injection;

import app.presenter.AuthComponent;
import df.b_2;

public final class ProvideNetworkFactory {
  /**
   * Static only: returns the component's AuthComponent; no instance state is involved.
   */
  public static AuthComponent provide(AppComponent instance) {
    return b_2.c(
        instance.provideAuthComponent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
