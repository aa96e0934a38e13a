/*
 * Handles the outcome of an account deletion: on success it logs out through the presenter's
 * SessionManager and hands off to DeleteSuccessCallback; on error it writes the delete-failure
 * text into the dialog.
 */
package app.presenter;

import androidx.annotation.Nullable;

import com.ralsavia.android.filmtv.R;
import com.ralsavia.paperlitsp.presentation.view.dialogs.PPDialog;

import account.AccountDeleter;
import failure.ErrorBundle;

class DeleteAccountCallback implements AccountDeleter.DeleteCallback {
    final SsoLoginPresenter presenter;
    final PPDialog dialog;

    DeleteAccountCallback(SsoLoginPresenter presenter, PPDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        presenter.sessionManager.logout(new DeleteSuccessCallback(this));
    }

    @Override
    public void onError(@Nullable ErrorBundle errorBundle) {
        dialog.setResultText(presenter.context.getString(R.string.sp_delete_account_result_error));
    }
}
