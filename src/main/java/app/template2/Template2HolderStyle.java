package app.template2;

import app.holder.ItemHolderStyle;

/**
 * How an item's row looks on the template 2 newsstand.
 */
public class Template2HolderStyle extends ItemHolderStyle {
}
