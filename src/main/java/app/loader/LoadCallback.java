package app.loader;

import androidx.annotation.Nullable;

/**
 * Loads items one by one (loadItem), then takes each loaded item and the end or failure of the run.
 */
public interface LoadCallback<T> {

    T loadItem(int itemId);

    void onItemLoaded(T item, int apiCode, int formatCode, int publicationId);

    void onComplete();

    void onError(@Nullable Exception e);
}
