/*
 * A row view that exposes its Android View and binds a data object to it.
 */
package app.config;

import android.view.View;

public interface ItemView {

        View getView();

        void bindData(Object data);
}
