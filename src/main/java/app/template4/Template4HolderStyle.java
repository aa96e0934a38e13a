package app.template4;

import app.holder.ItemHolderStyle;

/**
 * How an item's row looks on the template 4 newsstand.
 */
public class Template4HolderStyle extends ItemHolderStyle {
}
