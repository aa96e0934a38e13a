package app.injection;

import app.issue.ArchiveRequestRunner;
import app.issue.ArchiveRequestTask;
import df.b_2;
import vf.a_2;

/**
 * Supplies an ArchiveRequestTask built around an ArchiveRequestRunner from the stored provider.
 */
public final class ProvideControllerFactory implements a_2 {
  private final AppComponent component;

  private final a_2<ArchiveRequestRunner> provider;

  public ProvideControllerFactory(AppComponent component,
      a_2<ArchiveRequestRunner> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideControllerFactory create(AppComponent component,
      a_2<ArchiveRequestRunner> archiveRequestRunner) {
    return new ProvideControllerFactory(component, archiveRequestRunner);
  }

  public static ArchiveRequestTask provide(AppComponent instance,
      ArchiveRequestRunner archiveRequestRunner) {
    return b_2.c(
        instance.provideArchiveRequestTask(archiveRequestRunner), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArchiveRequestTask get() {
    // The runner is resolved first; a failing runner provider stops creation before the component
    // is consulted.
    return provide(component, provider.get());
  }
}
