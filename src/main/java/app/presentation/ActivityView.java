/*
 * View contract that also exposes its host Activity and shows error text.
 */
package app.presentation;

import android.app.Activity;

public interface ActivityView extends BaseView {
    Activity getActivity();

    void showError(String error);
}
