package app.template6;

import app.holder.ItemHolderStyle;

/**
 * How an item's row looks on the template 6 newsstand.
 */
public class Template6HolderStyle extends ItemHolderStyle {
}
