package app.holder;

/**
 * How an item's row looks on a template's newsstand; each template has its own.
 */
public class ItemHolderStyle extends HolderStyle {
}
