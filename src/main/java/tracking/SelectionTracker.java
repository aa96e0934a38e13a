package tracking;

import items.SelectionItem;

/**
 * Follows which rows of a list are selected.
 */
public final class SelectionTracker {

    private SelectionTracker() {
    }

    /** Told each time a row is selected or deselected. */
    public interface Listener<T> {

        void onSelectionChanged(SelectionItem<T> item, boolean isSelected);
    }
}
