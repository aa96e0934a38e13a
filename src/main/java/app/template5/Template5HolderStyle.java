package app.template5;

import app.holder.ItemHolderStyle;

/**
 * How an item's row looks on the template 5 newsstand.
 */
public class Template5HolderStyle extends ItemHolderStyle {
}
