package app.injection;

import df.b_2;
import environment.Locale;
import vf.a_2;

public final class ProvideLocaleFactory implements a_2 {
  /**
   * Static only: returns the component's Locale.
   */
  public static Locale provide(AppComponent instance) {
    return b_2.c(
        instance.provideLocale(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
