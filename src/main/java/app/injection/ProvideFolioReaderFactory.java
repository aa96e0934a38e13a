package app.injection;

import com.ralsavia.folioreader.FolioReader;
import df.b_2;

public final class ProvideFolioReaderFactory {
  /**
   * Static only: callers pass the component and receive its FolioReader.
   */
  public static FolioReader provide(AppComponent instance) {
    return b_2.c(
        instance.provideFolioReader(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
