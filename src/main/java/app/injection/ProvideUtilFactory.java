package app.injection;

import com.ralsavia.reader.util.Util;
import df.b_2;
import vf.a_2;

/**
 * Supplies Util from AppComponent; the component is the only state held.
 */
public final class ProvideUtilFactory implements a_2 {
  private final AppComponent component;

  public ProvideUtilFactory(AppComponent component) {
    this.component = component;
  }

  public static ProvideUtilFactory create(AppComponent component) {
    return new ProvideUtilFactory(component);
  }

  public static Util provide(AppComponent instance) {
    return b_2.c(
        instance.provideUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Util get() {
    // Not cached: every call reaches provideUtil again.
    return provide(component);
  }
}
