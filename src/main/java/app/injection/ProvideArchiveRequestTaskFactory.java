package app.injection;

import app.issue.ArchiveRequestRunner;
import app.issue.ArchiveRequestTask;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies an ArchiveRequestTask built around an ArchiveRequestRunner from the stored provider.
 */
public final class ProvideArchiveRequestTaskFactory implements Provider {
  private final AppComponent component;

  private final Provider<ArchiveRequestRunner> provider;

  public ProvideArchiveRequestTaskFactory(AppComponent component,
      Provider<ArchiveRequestRunner> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideArchiveRequestTaskFactory create(AppComponent component,
      Provider<ArchiveRequestRunner> archiveRequestRunner) {
    return new ProvideArchiveRequestTaskFactory(component, archiveRequestRunner);
  }

  public static ArchiveRequestTask provide(AppComponent instance,
      ArchiveRequestRunner archiveRequestRunner) {
    return Preconditions.checkNotNull(
        instance.provideArchiveRequestTask(archiveRequestRunner), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArchiveRequestTask get() {
    // The runner is resolved first; a failing runner provider stops creation before the component
    // is consulted.
    return provide(component, provider.get());
  }
}
