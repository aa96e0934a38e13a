/*
 * Gets its presenter from the app graph in onCreate, binds it to this view and to one form model
 * in onCreateView, and on each tap of send copies every field into that model before asking the
 * presenter to submit. The presenter answers through the RefreshableView methods: a message shown
 * on the form, or refresh, which closes the dialog.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;

import com.ralsavia.android.filmtv.R;

import app.injection2.AppInjector;
import app.presentation.RefreshableView;
import app.presenter.ContactFormPresenter;
import contactform.ContactFormModel;

/**
 * The contact form: the sender's e-mail and name, the subject, the text and the privacy box, sent by the app graph's
 * ContactFormPresenter, whose view it is. It shows the presenter's message (the fields still missing), and closes
 * once the form is sent.
 */
public class ContactUsDialogFragment extends DialogFragment implements RefreshableView {

    public ContactFormPresenter presenter;
    private final ContactFormModel form = new ContactFormModel();

    @Override
    public void onCreate(@Nullable Bundle state) {
        super.onCreate(state);
        // Fills presenter before onCreateView runs, which calls it at once.
        AppInjector.injectContactUs(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        View view = inflater.inflate(R.layout.dialog_contact_us, container, false);
        // Bound before the send listener exists, so no submit can reach an unbound presenter.
        presenter.bind(this, form);
        view.findViewById(R.id.contact_send).setOnClickListener(v -> {
            // Every field is read again on each tap, so the form holds exactly what is on screen
            // when submit runs.
            fill(form.getEmail(), R.id.contact_email);
            fill(form.getName(), R.id.contact_name);
            fill(form.getSubject(), R.id.contact_subject);
            fill(form.getText(), R.id.contact_text);
            form.getPrivacyAccepted().setValue(((CheckBox) view.findViewById(R.id.contact_privacy)).isChecked());
            presenter.submit();
        });
        return view;
    }

    private void fill(MutableLiveData<String> field, int id) {
        // The click runs on the main thread, where setValue is allowed; requireView throws when
        // the fragment has no view.
        field.setValue(((TextView) requireView().findViewById(id)).getText().toString());
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void dismissProgress() {
    }

    @Override
    public void showMessage(String message) {
        ((TextView) requireView().findViewById(R.id.contact_message)).setText(message);
    }

    /** The form is sent. */
    @Override
    public void refresh() {
        dismiss();
    }
}
