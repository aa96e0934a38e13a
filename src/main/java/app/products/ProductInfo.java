package app.products;

import android.view.View;

/**
 * A product as a list row shows it: its view, and its text to update.
 */
public interface ProductInfo {

    View getView();

    void updateText(String text);
}
