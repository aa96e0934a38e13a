package dialogs;

/**
 * What a confirmation dialog tells: the user confirmed, or cancelled.
 */
public interface ConfirmDialogContract {

    interface Callback {

        void onConfirm();

        void onCancel();
    }
}
