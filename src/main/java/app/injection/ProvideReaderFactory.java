package app.injection;

import app.issue.ProductInteractor;
import app.issue.ReaderPresenter;
import df.b_2;
import vf.a_2;

/**
 * Supplies a ReaderPresenter for a ProductInteractor taken from the stored provider.
 */
public final class ProvideReaderFactory implements a_2 {
  private final AppComponent component;

  private final a_2<ProductInteractor> provider;

  public ProvideReaderFactory(AppComponent component, a_2<ProductInteractor> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideReaderFactory create(AppComponent component,
      a_2<ProductInteractor> productInteractor) {
    return new ProvideReaderFactory(component, productInteractor);
  }

  public static ReaderPresenter provide(AppComponent instance, ProductInteractor productInteractor) {
    return b_2.c(
        instance.provideReaderPresenter(productInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ReaderPresenter get() {
    // Each call fetches the interactor again and passes it on; nothing is kept between calls.
    return provide(component, provider.get());
  }
}
