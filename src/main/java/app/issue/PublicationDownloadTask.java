package app.issue;

import errors.ErrorBundle;

public interface PublicationDownloadTask extends Runnable {
        /**
         * The listener receives either onDone or onError with a bundle.
         */
        void sendContactForm(String email, String name, String subject, String text, DownloadListener callback, boolean privacyAccepted);

        interface DownloadListener {

            void onDone();

            void onError(ErrorBundle bundle);
        }
}
