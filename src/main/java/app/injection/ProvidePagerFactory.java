package app.injection;

import app.issue.ArticleInteractor;
import app.issue.IssueDownloadListener;
import df.b_2;
import vf.a_2;

/**
 * Supplies an IssueDownloadListener built from an ArticleInteractor obtained through the stored
 * provider.
 */
public final class ProvidePagerFactory implements a_2 {
  private final AppComponent component;

  private final a_2<ArticleInteractor> provider;

  public ProvidePagerFactory(AppComponent component,
      a_2<ArticleInteractor> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvidePagerFactory create(AppComponent component,
      a_2<ArticleInteractor> articleInteractor) {
    return new ProvidePagerFactory(component, articleInteractor);
  }

  public static IssueDownloadListener provide(AppComponent instance,
      ArticleInteractor articleInteractor) {
    return b_2.c(
        instance.provideIssueDownloadListener(articleInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IssueDownloadListener get() {
    // The interactor is resolved before the component builds the listener, and again on every
    // call.
    return provide(component, provider.get());
  }
}
