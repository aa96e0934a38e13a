package app.injection;

import df.b_2;
import storage.Database;
import vf.a_2;

/**
 * Supplies the Database from AppComponent; the component is the only state held.
 */
public final class ProvideDatabaseFactory implements a_2 {
  private final AppComponent component;

  public ProvideDatabaseFactory(AppComponent component) {
    this.component = component;
  }

  public static ProvideDatabaseFactory create(AppComponent component) {
    return new ProvideDatabaseFactory(component);
  }

  public static Database provide(AppComponent instance) {
    return b_2.c(
        instance.provideDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Database get() {
    // Not cached: every call reaches provideDatabase again.
    return provide(component);
  }
}
