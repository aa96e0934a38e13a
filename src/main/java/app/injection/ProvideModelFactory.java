package app.injection;

import app.issue.ListLoadInteractor;
import app.issue.ListLoadRunnable;
import df.b_2;
import vf.a_2;

/**
 * Supplies a ListLoadRunnable for a ListLoadInteractor taken from the stored provider.
 */
public final class ProvideModelFactory implements a_2 {
  private final AppComponent component;

  private final a_2<ListLoadInteractor> provider;

  public ProvideModelFactory(AppComponent component,
      a_2<ListLoadInteractor> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideModelFactory create(AppComponent component,
      a_2<ListLoadInteractor> listLoadInteractor) {
    return new ProvideModelFactory(component, listLoadInteractor);
  }

  public static ListLoadRunnable provide(AppComponent instance,
      ListLoadInteractor listLoadInteractor) {
    return b_2.c(
        instance.provideListLoadRunnable(listLoadInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ListLoadRunnable get() {
    // Each call fetches the interactor again before the component builds the runnable.
    return provide(component, provider.get());
  }
}
