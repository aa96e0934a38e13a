package app.injection;

import dagger.internal.Preconditions;
import routing.ScreenNavigator;
import javax.inject.Provider;

/**
 * Supplies the ScreenNavigator from AppComponent; the component is the only state held.
 */
public final class ProvideNavigatorFactory implements Provider {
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
    return Preconditions.checkNotNull(
        instance.provideScreenNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ScreenNavigator get() {
    return provide(component);
  }
}
