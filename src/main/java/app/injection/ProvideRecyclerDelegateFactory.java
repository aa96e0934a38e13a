package app.injection;

import app.presentation.RecyclerDelegate;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the RecyclerDelegate from AppComponent; the component is the only state held.
 */
public final class ProvideRecyclerDelegateFactory implements Provider {
  private final AppComponent component;

  public ProvideRecyclerDelegateFactory(AppComponent component) {
    this.component = component;
  }

  public static ProvideRecyclerDelegateFactory create(AppComponent component) {
    return new ProvideRecyclerDelegateFactory(component);
  }

  public static RecyclerDelegate provide(AppComponent instance) {
    return Preconditions.checkNotNull(
        instance.provideRecyclerDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RecyclerDelegate get() {
    // Each call asks the component again; nothing is remembered here.
    return provide(component);
  }
}
