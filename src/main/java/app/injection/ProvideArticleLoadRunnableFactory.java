package app.injection;

import app.issue.ArticleLoadRunnable;
import app.issue.FileFetchInteractor;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies an ArticleLoadRunnable built from a FileFetchInteractor obtained through the stored
 * provider.
 */
public final class ProvideArticleLoadRunnableFactory implements Provider {
  private final AppComponent component;

  private final Provider<FileFetchInteractor> provider;

  public ProvideArticleLoadRunnableFactory(AppComponent component,
      Provider<FileFetchInteractor> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideArticleLoadRunnableFactory create(AppComponent component,
      Provider<FileFetchInteractor> fileFetchInteractor) {
    return new ProvideArticleLoadRunnableFactory(component, fileFetchInteractor);
  }

  public static ArticleLoadRunnable provide(AppComponent instance,
      FileFetchInteractor fileFetchInteractor) {
    return Preconditions.checkNotNull(
        instance.provideArticleLoadRunnable(fileFetchInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArticleLoadRunnable get() {
    // The interactor is resolved first and again on every call, then handed to the component.
    return provide(component, provider.get());
  }
}
