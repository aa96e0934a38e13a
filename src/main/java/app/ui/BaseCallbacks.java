package app.ui;

/**
 * Told when the data behind the bound views changes.
 */
public interface BaseCallbacks {

    void onDataChanged(Object data);
}
