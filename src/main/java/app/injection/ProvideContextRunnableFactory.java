package app.injection;

import app.issue.ContextInteractor;
import app.issue.ContextRunnable;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a ContextRunnable for a ContextInteractor taken from the stored provider.
 */
public final class ProvideContextRunnableFactory implements Provider {
  private final AppComponent component;

  private final Provider<ContextInteractor> provider;

  public ProvideContextRunnableFactory(AppComponent component,
      Provider<ContextInteractor> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideContextRunnableFactory create(AppComponent component,
      Provider<ContextInteractor> contextInteractor) {
    return new ProvideContextRunnableFactory(component, contextInteractor);
  }

  public static ContextRunnable provide(AppComponent instance,
      ContextInteractor contextInteractor) {
    return Preconditions.checkNotNull(
        instance.provideContextRunnable(contextInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ContextRunnable get() {
    // The interactor is fetched fresh each call, then handed to the component.
    return provide(component, provider.get());
  }
}
