package app.injection;

import app.issue.ArticleLoadRunnable;
import app.issue.FileFetchInteractor;
import df.b_2;
import vf.a_2;

/**
 * Supplies an ArticleLoadRunnable built from a FileFetchInteractor obtained through the stored
 * provider.
 */
public final class ProvideViewModelFactory implements a_2 {
  private final AppComponent component;

  private final a_2<FileFetchInteractor> provider;

  public ProvideViewModelFactory(AppComponent component,
      a_2<FileFetchInteractor> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideViewModelFactory create(AppComponent component,
      a_2<FileFetchInteractor> fileFetchInteractor) {
    return new ProvideViewModelFactory(component, fileFetchInteractor);
  }

  public static ArticleLoadRunnable provide(AppComponent instance,
      FileFetchInteractor fileFetchInteractor) {
    return b_2.c(
        instance.provideArticleLoadRunnable(fileFetchInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArticleLoadRunnable get() {
    // The interactor is resolved first and again on every call, then handed to the component.
    return provide(component, provider.get());
  }
}
