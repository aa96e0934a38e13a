package app.injection;

import dagger.internal.Preconditions;
import storage.Database;
import javax.inject.Provider;

/**
 * Supplies the Database from AppComponent; the component is the only state held.
 */
public final class ProvideDatabaseFactory implements Provider {
  private final AppComponent component;

  public ProvideDatabaseFactory(AppComponent component) {
    this.component = component;
  }

  public static ProvideDatabaseFactory create(AppComponent component) {
    return new ProvideDatabaseFactory(component);
  }

  public static Database provide(AppComponent instance) {
    return Preconditions.checkNotNull(
        instance.provideDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Database get() {
    // Not cached: every call reaches provideDatabase again.
    return provide(component);
  }
}
