/*
 * Sends a contact form with the user's privacy consent, then reports completion or an error to its
 * listener.
 */
package app.issue;

import errors.ErrorBundle;

public interface ContactFormTask extends Runnable {
        void sendContactForm(String email, String name, String subject, String text, SendListener callback, boolean privacyAccepted);

        interface SendListener {

            void onDone();

            void onError(ErrorBundle bundle);
        }
}
