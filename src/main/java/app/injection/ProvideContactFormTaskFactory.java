/*
 * Builds a ContactFormTask on demand. get takes a RequestInteractor from the stored provider and
 * hands it, with the stored AppComponent, to the static provide. provide asks the component for
 * the task and rejects a null result; create is only a shorthand for the constructor.
 */
package app.injection;

import app.issue.ContactFormTask;
import app.issue.RequestInteractor;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a ContactFormTask built around a RequestInteractor from the stored provider.
 */
public final class ProvideContactFormTaskFactory implements Provider {
  private final AppComponent component;

  private final Provider<RequestInteractor> provider;

  public ProvideContactFormTaskFactory(AppComponent component,
      Provider<RequestInteractor> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideContactFormTaskFactory create(AppComponent component,
      Provider<RequestInteractor> requestInteractor) {
    return new ProvideContactFormTaskFactory(component, requestInteractor);
  }

  public static ContactFormTask provide(AppComponent instance,
      RequestInteractor requestInteractor) {
    // A null from provideContactFormTask throws with this message rather than being returned.
    return Preconditions.checkNotNull(
        instance.provideContactFormTask(requestInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ContactFormTask get() {
    // The provider is asked again on every call; any reuse is up to the provider.
    return provide(component, provider.get());
  }
}
