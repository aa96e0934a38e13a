/*
 * Header contract that exposes its root View and can hide the header.
 */
package app.presentation;

import android.view.View;

public interface HeaderView extends BaseView {
    View getView();

    void hideHeader();
}
