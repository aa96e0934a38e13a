package app.injection;

import com.ralsavia.folioreader.FolioReader;
import dagger.internal.Preconditions;

public final class ProvideFolioReaderFactory {
  /**
   * Static only: callers pass the component and receive its FolioReader.
   */
  public static FolioReader provide(AppComponent instance) {
    return Preconditions.checkNotNull(
        instance.provideFolioReader(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
