package app.injection;

import app.presenter.Preferences;
import dagger.internal.Preconditions;

public final class ProvidePrefsFactory {
  /**
   * Static only: returns the component's Preferences.
   */
  public static Preferences provide(AppComponent instance) {
    return Preconditions.checkNotNull(
        instance.providePreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
