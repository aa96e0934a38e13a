package app.injection;

import dagger.internal.Preconditions;
import loader.ImageLoader;
import repository.IssueRepository;
import javax.inject.Provider;

/**
 * Supplies IssueRepository, which depends on an ImageLoader from the stored provider.
 */
public final class ProvideIssueRepositoryFactory implements Provider {
  private final AppComponent component;

  private final Provider<ImageLoader> provider;

  public ProvideIssueRepositoryFactory(AppComponent component,
      Provider<ImageLoader> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideIssueRepositoryFactory create(AppComponent component,
      Provider<ImageLoader> imageLoader) {
    return new ProvideIssueRepositoryFactory(component, imageLoader);
  }

  public static IssueRepository provide(AppComponent instance, ImageLoader imageLoader) {
    return Preconditions.checkNotNull(
        instance.provideIssueRepository(imageLoader), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IssueRepository get() {
    // The ImageLoader is requested anew per call; whether one loader is reused depends on that
    // provider, not on this class.
    return provide(component, provider.get());
  }
}
