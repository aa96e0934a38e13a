/*
 * View contract that can additionally be told to refresh itself.
 */
package app.presentation;

public interface RefreshableView extends BaseView {

    void refresh();
}
