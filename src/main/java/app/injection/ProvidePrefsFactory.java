package app.injection;

import app.presenter.Preferences;
import df.b_2;

public final class ProvidePrefsFactory {
  /**
   * Static only: returns the component's Preferences.
   */
  public static Preferences provide(AppComponent instance) {
    return b_2.c(
        instance.providePreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
