/*
 * Builds ListLoadRunnable instances by fetching a ListLoadInteractor from a stored provider and
 * passing it to AppComponent. Callers can use the static provide with an interactor in hand, or
 * create a factory whose get repeats that lookup on each call. Either way a null result throws
 * NullPointerException.
 */
package app.injection;

import app.issue.ListLoadInteractor;
import app.issue.ListLoadRunnable;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a ListLoadRunnable for a ListLoadInteractor taken from the stored provider.
 */
public final class ProvideListLoadRunnableFactory implements Provider {
  private final AppComponent component;

  private final Provider<ListLoadInteractor> provider;

  public ProvideListLoadRunnableFactory(AppComponent component,
      Provider<ListLoadInteractor> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideListLoadRunnableFactory create(AppComponent component,
      Provider<ListLoadInteractor> listLoadInteractor) {
    return new ProvideListLoadRunnableFactory(component, listLoadInteractor);
  }

  public static ListLoadRunnable provide(AppComponent instance,
      ListLoadInteractor listLoadInteractor) {
    // checkNotNull turns a null from provideListLoadRunnable into a NullPointerException carrying
    // the message below.
    return Preconditions.checkNotNull(
        instance.provideListLoadRunnable(listLoadInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ListLoadRunnable get() {
    // Each call fetches the interactor again before the component builds the runnable.
    return provide(component, provider.get());
  }
}
