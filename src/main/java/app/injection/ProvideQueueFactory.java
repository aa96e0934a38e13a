package app.injection;

import app.issue.ContextInteractor;
import app.issue.ContextRunnable;
import df.b_2;
import vf.a_2;

/**
 * Supplies a ContextRunnable for a ContextInteractor taken from the stored provider.
 */
public final class ProvideQueueFactory implements a_2 {
  private final AppComponent component;

  private final a_2<ContextInteractor> provider;

  public ProvideQueueFactory(AppComponent component,
      a_2<ContextInteractor> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideQueueFactory create(AppComponent component,
      a_2<ContextInteractor> contextInteractor) {
    return new ProvideQueueFactory(component, contextInteractor);
  }

  public static ContextRunnable provide(AppComponent instance,
      ContextInteractor contextInteractor) {
    return b_2.c(
        instance.provideContextRunnable(contextInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ContextRunnable get() {
    // The interactor is fetched fresh each call, then handed to the component.
    return provide(component, provider.get());
  }
}
