/*
 * Declares the callbacks a list relies on to bind each row by position: filling text, images,
 * accessories, products and item views. They also show, hide, highlight, clear or remove views. It
 * extends BaseCallbacks and holds no state.
 */
package app.config;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.products.ProductInfo;
import app.ui.BaseCallbacks;

public interface ListItemCallbacks extends BaseCallbacks {

    void bindAccessory(int position, View v);

    void showView(View view);

    void bindPrimaryText(int position, TextView v);

    void bindItemView(int position, ItemView v);

    void bindImage(int position, ImageView v);

    void setLabel(String label);

    void bindSecondaryText(int position, TextView v);

    void hideView(View v);

    void bindProduct(int position, ProductInfo v);

    void bindDescription(int position, TextView v);

    void highlightView(View v);

    void clearText(TextView v);

    void remove(View v);

    void reset();

}
