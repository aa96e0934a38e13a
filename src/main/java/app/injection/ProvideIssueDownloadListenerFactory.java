package app.injection;

import app.issue.ArticleInteractor;
import app.issue.IssueDownloadListener;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies an IssueDownloadListener built from an ArticleInteractor obtained through the stored
 * provider.
 */
public final class ProvideIssueDownloadListenerFactory implements Provider {
  private final AppComponent component;

  private final Provider<ArticleInteractor> provider;

  public ProvideIssueDownloadListenerFactory(AppComponent component,
      Provider<ArticleInteractor> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideIssueDownloadListenerFactory create(AppComponent component,
      Provider<ArticleInteractor> articleInteractor) {
    return new ProvideIssueDownloadListenerFactory(component, articleInteractor);
  }

  public static IssueDownloadListener provide(AppComponent instance,
      ArticleInteractor articleInteractor) {
    return Preconditions.checkNotNull(
        instance.provideIssueDownloadListener(articleInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IssueDownloadListener get() {
    // The interactor is resolved before the component builds the listener, and again on every
    // call.
    return provide(component, provider.get());
  }
}
