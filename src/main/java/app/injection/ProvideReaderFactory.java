package app.injection;

import app.issue.ProductInteractor;
import app.issue.ReaderPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a ReaderPresenter for a ProductInteractor taken from the stored provider.
 */
public final class ProvideReaderFactory implements Provider {
  private final AppComponent component;

  private final Provider<ProductInteractor> provider;

  public ProvideReaderFactory(AppComponent component, Provider<ProductInteractor> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideReaderFactory create(AppComponent component,
      Provider<ProductInteractor> productInteractor) {
    return new ProvideReaderFactory(component, productInteractor);
  }

  public static ReaderPresenter provide(AppComponent instance, ProductInteractor productInteractor) {
    return Preconditions.checkNotNull(
        instance.provideReaderPresenter(productInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ReaderPresenter get() {
    // Each call fetches the interactor again and passes it on; nothing is kept between calls.
    return provide(component, provider.get());
  }
}
