/*
 * Purchase panel contract: buy and restore buttons, price and price label with optional
 * description, purchase options with click listeners, success or failure, and visibility.
 */
package app.presentation;

import android.view.View;

import androidx.annotation.Nullable;

import com.ralsavia.billing.Price;

import app.feed.Product;

public interface PurchaseView extends BaseView {

    void showBuyButton();

    void hidePrice();

    void showPrice();

    void showPriceLabel(String localizedPrice, @Nullable String description);

    void showPurchaseOption(Product option, Price subtotalPrice, View.OnClickListener clickListener);

    boolean isPurchaseEnabled();

    void showPurchaseSuccess();

    void showPurchaseFailure();

    void showRestoreButton();

    void hideRestoreButton();

    void setVisibility(int visibility);

    void show();

    void hide();
}
