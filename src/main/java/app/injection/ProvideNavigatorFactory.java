package app.injection;

import df.b_2;
import routing.ScreenNavigator;
import vf.a_2;

/**
 * Supplies the ScreenNavigator from AppComponent; the component is the only state held.
 */
public final class ProvideNavigatorFactory implements a_2 {
  private final AppComponent component;

  public ProvideNavigatorFactory(AppComponent component) {
    this.component = component;
  }

  /**
   * Same as the constructor; a null component is not rejected here and fails only at get().
   */
  public static ProvideNavigatorFactory create(AppComponent component) {
    return new ProvideNavigatorFactory(component);
  }

  public static ScreenNavigator provide(AppComponent instance) {
    return b_2.c(
        instance.provideScreenNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ScreenNavigator get() {
    return provide(component);
  }
}
