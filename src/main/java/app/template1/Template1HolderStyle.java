package app.template1;

import app.holder.ItemHolderStyle;

/**
 * How an item's row looks on the template 1 newsstand.
 */
public class Template1HolderStyle extends ItemHolderStyle {
}
