package app.issue;

import androidx.annotation.Nullable;

import app.feed.Archive;
import app.feed.PublicationLoadStatus;
import errors.ErrorBundle;

/**
 * Runnable because the implementation hands itself to its executor from loadArchive.
 */
public interface ArchiveLoader extends Runnable {
    /**
     * Load an archive
     *
     * @param callback callback that receives the archive
     */
    void loadArchive(ArchiveCallback callback);

    interface ArchiveCallback  {
        /**
         * Called if there is an error loading the archive
         */
         void onError(ErrorBundle error);

        /**
         * Called when an archive is loaded
         *
         * @param archive archive
         */
         void onArchiveLoaded(Archive archive);

        /**
         * Called when the archive has been updated
         *
         * @param archive archive
         */
         void onArchiveUpdated(Archive archive,
                                             @Nullable PublicationLoadStatus updated);
    }


}
