package app.injection;

import app.presenter.AuthComponent;
import dagger.internal.Preconditions;

public final class ProvideAuthComponentFactory {
  /**
   * Static only: returns the component's AuthComponent; no instance state is involved.
   */
  public static AuthComponent provide(AppComponent instance) {
    return Preconditions.checkNotNull(
        instance.provideAuthComponent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
