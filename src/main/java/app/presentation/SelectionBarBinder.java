package app.presentation;

import com.ralsavia.paperlitsp.presentation.view.NativeHomeSelectionBar;

import app.config.ListItemCallbacks;

public final class SelectionBarBinder {

    // Injects the item callbacks into the selection bar
    public static void bindSelection(NativeHomeSelectionBar view, ListItemCallbacks listener) {
        // Writes the field directly, replacing any callbacks set before.
        view.listItemCallbacks = listener;
    }
}
