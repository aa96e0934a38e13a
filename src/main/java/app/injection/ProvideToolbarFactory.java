package app.injection;

import com.ralsavia.paperlitsp.presentation.view.component.Toolbar;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the Toolbar held by AppComponent; the component is asked again on every get().
 */
public final class ProvideToolbarFactory implements Provider {
  private final AppComponent component;

  /**
   * The component is stored unchecked, so a null one surfaces only as a NullPointerException at
   * the first get().
   */
  public ProvideToolbarFactory(AppComponent component) {
    this.component = component;
  }

  public static ProvideToolbarFactory create(AppComponent component) {
    return new ProvideToolbarFactory(component);
  }

  /**
   * Static path for callers that already hold the component and need no factory instance.
   */
  public static Toolbar provide(AppComponent instance) {
    return Preconditions.checkNotNull(
        instance.provideToolbar(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Toolbar get() {
    return provide(component);
  }
}
