package app.issue;

import errors.ErrorBundle;

public interface PublicationDownloadTask extends Runnable {
        /**
         * Sends the contact form: the sender's email and name, the subject, the text and whether the privacy
         * policy was accepted. The listener receives either onDone or onError with a bundle.
         */
        void startDownload(String email, String name, String subject, String text, DownloadListener callback, boolean privacyAccepted);

        interface DownloadListener {

            void onDone();

            void onError(ErrorBundle bundle);
        }
}
