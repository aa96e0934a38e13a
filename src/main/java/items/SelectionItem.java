package items;

/**
 * A row of a list the user can select, and the item it shows.
 */
public interface SelectionItem<T> {

    T getItem();
}
