package app.injection;

import dagger.internal.Preconditions;
import sync.Sync;
import javax.inject.Provider;

/**
 * Supplies Sync from AppComponent; no other dependency is involved.
 */
public final class ProvideSyncFactory implements Provider {
  private final AppComponent component;

  public ProvideSyncFactory(AppComponent component) {
    this.component = component;
  }

  public static ProvideSyncFactory create(AppComponent component) {
    return new ProvideSyncFactory(component);
  }

  public static Sync provide(AppComponent instance) {
    return Preconditions.checkNotNull(
        instance.provideSync(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Sync get() {
    // Each call asks the component again; nothing is stored between calls.
    return provide(component);
  }
}
