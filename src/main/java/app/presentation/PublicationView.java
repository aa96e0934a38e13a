/*
 * Purchase result contract, independent of BaseView; showPurchaseResult gets the model list, the
 * SKU and a load status that may be null.
 */
package app.presentation;

import androidx.annotation.Nullable;

import app.feed.PublicationLoadStatus;

import app.publications.PublicationModelList;

public interface PublicationView {

    void showMessage(String message);

    void showPurchaseResult(final PublicationModelList modelList, final String sku, @Nullable final
        PublicationLoadStatus result);

}
