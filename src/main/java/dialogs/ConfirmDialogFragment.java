/*
 * Builds an alert dialog from the fragment's arguments and reports the chosen button to a callback
 * set from outside. The callback lives only in a plain field, so when the system recreates the
 * fragment it has none until setCallback is called again. Until then, either button only closes
 * the dialog.
 */
package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Asks the user to confirm: its arguments' "title" and "msg", with OK and Cancel, which the callback is told of.
 */
public class ConfirmDialogFragment extends DialogFragment {

    private ConfirmDialogContract.Callback callback;

    public void setCallback(ConfirmDialogContract.Callback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException when no arguments bundle was set; a
        // missing "title" or "msg" key yields null, so that part is left blank.
        Bundle arguments = requireArguments();
        return new AlertDialog.Builder(requireContext())
                .setTitle(arguments.getString("title"))
                .setMessage(arguments.getString("msg"))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Without a callback, the button still dismisses the dialog but nothing is
                    // told.
                    if (callback != null) {
                        callback.onConfirm();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (callback != null) {
                        callback.onCancel();
                    }
                })
                .create();
    }
}
