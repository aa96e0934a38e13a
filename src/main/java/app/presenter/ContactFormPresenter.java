/*
 * Checks a contact form held in a bound model and sends it through a send task only when email,
 * name, subject and text are non-empty and the privacy box is checked; otherwise it shows one
 * message naming every missing item. bind must run before submit, because submit uses the view and
 * model with no null checks. The send result comes back through a shared listener that goes to
 * showError or onSuccess, and both of these do nothing once destroy has cleared the view.
 */
package app.presenter;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.ralsavia.android.filmtv.R;

import app.issue.ContactFormTask;
import app.presentation.RefreshableView;

import errors.ErrorBundle;

import contactform.ContactFormModel;

import tracking.Analytics;

import strings.StringUtils;

public class ContactFormPresenter implements Presenter {

    private ContactFormTask useCase;
    private RefreshableView view;
    private ContactFormModel model;
    private final Analytics analytics;

    /**
     * Shared listener passed with every send: a failure shows the bundle's message, and completion
     * refreshes the view.
     */
    private ContactFormTask.SendListener callback = new ContactFormTask.SendListener() {

        @Override
        public void onError(ErrorBundle errorBundle) {
            ContactFormPresenter.this.showError(errorBundle.getMessage());
        }

        @Override
        public void onDone() {
            ContactFormPresenter.this.onSuccess();
        }
    };

    /**
     * The view and model are not set here; they arrive later through bind.
     */
    public ContactFormPresenter(ContactFormTask useCase, Analytics analytics) {
        this.useCase = useCase;
        this.analytics = analytics;
    }

    /**
     * Hides the progress indicator before showing the message, so every failure ends the spinner
     * that submit started.
     */
    private void showError(String message) {
        if (view != null) {
            view.dismissProgress();
            view.showMessage(message);
        }
    }

    private void onSuccess() {
        if (view != null) {
            view.dismissProgress();
            view.refresh();
        }
    }

    /**
     * Forwards the three values unchanged to analytics, in the same order.
     */
    public void trackSubmission(String category, String action, String label) {
        analytics.trackEvent(category, action, label);
    }

    @Override
    public void destroy() {
        // Only the view is dropped, so late send callbacks become no-ops while the model stays
        // bound.
        view = null;
    }

    /**
     * The progress indicator goes up first; each outcome (validation error, send error, send
     * success) later dismisses it through showError or onSuccess.
     */
    public void submit() {
        view.showProgress();
        String email = model.getEmail().getValue();
        boolean isEmailEmpty = StringUtils.isEmpty(email);
        String name = model.getName().getValue();

        boolean isNameEmpty = StringUtils.isEmpty(name);
        String subject = model.getSubject().getValue();
        boolean isSubjectEmpty = StringUtils.isEmpty(subject);
        String text = model.getText().getValue();
        boolean isTextEmpty = StringUtils.isEmpty(text);
        LiveData<Boolean> liveData = model.getPrivacyAccepted();
        // A missing privacy LiveData counts as an unchecked box.
        boolean isCheckBoxChecked = liveData == null ? false : liveData.getValue();

        if (isEmailEmpty || isNameEmpty || isSubjectEmpty || isTextEmpty || !isCheckBoxChecked) {
            // Each missing item goes on its own line in a fixed order. Example: email and text
            // empty with the box checked gives the required-fields text, a space, then newline
            // plus email label and newline plus text label.
            StringBuilder stringBuilder = new StringBuilder();

            if (isEmailEmpty) {
                stringBuilder.append("\n" + view.getContext().getString(R.string.sp_email));
            }

            if (isNameEmpty) {
                stringBuilder.append("\n" + view.getContext().getString(R.string.sp_name));
            }

            if (isSubjectEmpty) {
                stringBuilder.append("\n" + view.getContext().getString(R.string.sp_subject));
            }

            if (isTextEmpty) {
                stringBuilder.append("\n" + view.getContext().getString(R.string.sp_text));
            }

            if (!isCheckBoxChecked) {
                stringBuilder.append("\n" + view.getContext().getString(R.string.sp_read_privacy_policy));
            }
            String errorMessage = view.getContext().getString(R.string.sp_fields_required) +
                    " " +
                    stringBuilder.toString();
            showError(errorMessage);
        } else {
            // The checkbox flag is always true on this branch, because the if above catches the
            // unchecked case.
            useCase.sendContactForm(email, name,
                    subject, text, callback, isCheckBoxChecked);
        }
    }

    /**
     * Replaces any earlier view and model; submit reads whatever was bound last.
     */
    public void bind(RefreshableView view, ContactFormModel model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void pause() {

    }

    @Override
    public void onAttach(Context context) {

    }

}
