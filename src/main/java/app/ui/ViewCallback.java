/*
 * Base for callbacks tied to one view: subclasses supply bindData, and equality depends only on
 * the wrapped view.
 */
package app.ui;

import android.view.View;

import app.config.ItemView;

public abstract class ViewCallback implements ItemView {
    private View _view;

    public ViewCallback(View view) {
        this._view = view;
    }

    /**
     * Two callbacks are equal when they wrap equal non-null views, which lets list contains and
     * remove match registrations by view.
     */
    public boolean equals(Object object) {
        if (object != this) {
            if ((object != null) && (object instanceof ViewCallback)) {
                View view = ((ViewCallback) object).getView();
                if (view != null && view.equals(_view)) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }

    @Override
    public View getView() {
        return this._view;
    }
}
