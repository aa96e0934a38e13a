/*
 * Finishes the delete-account flow after logout: success writes the deletion-success text into the
 * owner's dialog and shows retry on the login screen if one is set; a logout failure writes the
 * logout-error text.
 */
package app.presenter;

import androidx.annotation.Nullable;

import com.ralsavia.android.filmtv.R;

import account.SessionManager;
import failure.ErrorBundle;

class DeleteSuccessCallback implements SessionManager.LogoutCallback {
    final DeleteAccountCallback owner;

    DeleteSuccessCallback(DeleteAccountCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        owner.dialog.setResultText(owner.presenter.context.getString(R.string.sp_delete_account_result_success));
        if (owner.presenter.loginScreen != null) {
            owner.presenter.loginScreen.showRetry();
        }
    }

    @Override
    public void onError(@Nullable ErrorBundle errorBundle) {
        owner.dialog.setResultText(owner.presenter.context.getString(R.string.sp_logout_result_error));
    }
}
