package app.injection;

import df.b_2;
import loader.ImageLoader;
import repository.IssueRepository;
import vf.a_2;

/**
 * Supplies IssueRepository, which depends on an ImageLoader from the stored provider.
 */
public final class ProvideStoreFactory implements a_2 {
  private final AppComponent component;

  private final a_2<ImageLoader> provider;

  public ProvideStoreFactory(AppComponent component,
      a_2<ImageLoader> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideStoreFactory create(AppComponent component,
      a_2<ImageLoader> imageLoader) {
    return new ProvideStoreFactory(component, imageLoader);
  }

  public static IssueRepository provide(AppComponent instance, ImageLoader imageLoader) {
    return b_2.c(
        instance.provideIssueRepository(imageLoader), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IssueRepository get() {
    // The ImageLoader is requested anew per call; whether one loader is reused depends on that
    // provider, not on this class.
    return provide(component, provider.get());
  }
}
