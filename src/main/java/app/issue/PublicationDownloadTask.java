package app.issue;

import errors.ErrorBundle;

public interface PublicationDownloadTask extends Runnable {
        /**
         * The listener receives either onDone or onError with a bundle.
         */
        void startDownload(String publicationId, String issueId, String title, String url, DownloadListener callback, boolean downloadingOnPublicationInit);

        interface DownloadListener {

            void onDone();

            void onError(ErrorBundle bundle);
        }
}
