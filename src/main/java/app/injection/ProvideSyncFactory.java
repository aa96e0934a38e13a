package app.injection;

import df.b_2;
import sync.Sync;
import vf.a_2;

/**
 * Supplies Sync from AppComponent; no other dependency is involved.
 */
public final class ProvideSyncFactory implements a_2 {
  private final AppComponent component;

  public ProvideSyncFactory(AppComponent component) {
    this.component = component;
  }

  public static ProvideSyncFactory create(AppComponent component) {
    return new ProvideSyncFactory(component);
  }

  public static Sync provide(AppComponent instance) {
    return b_2.c(
        instance.provideSync(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Sync get() {
    // Each call asks the component again; nothing is stored between calls.
    return provide(component);
  }
}
