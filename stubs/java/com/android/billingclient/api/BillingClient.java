// Stand-in for Google Play Billing's BillingClient (com.android.billingclient), which no registry serves: only the
// members the app calls.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

/**
 * A store where nothing is paid. Setup succeeds, told on the main thread as Play tells it; the products are those a
 * test gives with setProducts; there is no purchase until a test adds one with addPurchase; a purchase flow ends
 * unpaid (USER_CANCELED). Acknowledging and consuming act on the purchases a test added. A client that is not
 * connected answers SERVICE_DISCONNECTED. e, b, c and a are the short names the dev screen calls for newBuilder,
 * enablePendingPurchases, setListener and build.
 */
public class BillingClient {

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;
    }

    private static final List<ProductDetails> products = new ArrayList<>();
    private static final List<Purchase> purchases = new ArrayList<>();
    private static final List<BillingClient> connected = new ArrayList<>();

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static Builder e(Context context) {
        return newBuilder(context);
    }

    public static final class Builder {

        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }

        public Builder c(PurchasesUpdatedListener listener) {
            return setListener(listener);
        }

        public Builder b() {
            return enablePendingPurchases();
        }

        public BillingClient a() {
            return build();
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (BillingClient.class) {
                connected.add(this);
            }
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
        });
    }

    public void endConnection() {
        synchronized (BillingClient.class) {
            connected.remove(this);
        }
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        BillingResult result;
        synchronized (BillingClient.class) {
            result = result(BillingResponseCode.OK);
            for (QueryProductDetailsParams.Product product : params.getProductList()) {
                ProductDetails details = product(product.getProductId());
                if (details != null && details.getProductType().equals(product.getProductType())) {
                    found.add(details);
                }
            }
        }
        responseListener.onProductDetailsResponse(result, result.getResponseCode() == BillingResponseCode.OK ? found : new ArrayList<>());
    }

    /** A purchase is of its product's type; of a product the store doesn't list, in-app. */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> found = new ArrayList<>();
        BillingResult result;
        synchronized (BillingClient.class) {
            result = result(BillingResponseCode.OK);
            for (Purchase purchase : purchases) {
                ProductDetails details = product(purchase.getSkus().get(0));
                if (params.getProductType().equals(details != null ? details.getProductType() : ProductType.INAPP)) {
                    found.add(purchase);
                }
            }
        }
        responseListener.onQueryPurchasesResponse(result, result.getResponseCode() == BillingResponseCode.OK ? found : new ArrayList<>());
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        BillingResult result;
        synchronized (BillingClient.class) {
            Purchase purchase = purchase(params.getPurchaseToken());
            result = result(purchase != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED);
            if (purchase != null && result.getResponseCode() == BillingResponseCode.OK) {
                purchase.acknowledged = true;
            }
        }
        responseListener.onAcknowledgePurchaseResponse(result);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        BillingResult result;
        synchronized (BillingClient.class) {
            Purchase purchase = purchase(params.getPurchaseToken());
            result = result(purchase != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED);
            if (result.getResponseCode() == BillingResponseCode.OK) {
                purchases.remove(purchase);
            }
        }
        responseListener.onConsumeResponse(result, params.getPurchaseToken());
    }

    /** No one pays here. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        synchronized (BillingClient.class) {
            return result(BillingResponseCode.USER_CANCELED);
        }
    }

    /** For tests: the products the store lists, as Play's product JSON ({"productId","type",...}). */
    public static synchronized void setProducts(String... json) throws JSONException {
        products.clear();
        for (String product : json) {
            products.add(new ProductDetails(product));
        }
    }

    /** For tests: the user bought something; the connected clients' listeners are told, as after a purchase flow. */
    public static void addPurchase(Purchase purchase) {
        List<BillingClient> clients;
        synchronized (BillingClient.class) {
            purchases.add(purchase);
            clients = new ArrayList<>(connected);
        }
        for (BillingClient client : clients) {
            client.listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), Collections.singletonList(purchase));
        }
    }

    /** For tests: no product, no purchase, no client connected. */
    public static synchronized void reset() {
        products.clear();
        purchases.clear();
        connected.clear();
    }

    private BillingResult result(int responseCode) {
        return new BillingResult(connected.contains(this) ? responseCode : BillingResponseCode.SERVICE_DISCONNECTED);
    }

    private static ProductDetails product(String productId) {
        for (ProductDetails details : products) {
            if (details.getProductId().equals(productId)) {
                return details;
            }
        }
        return null;
    }

    private static Purchase purchase(String purchaseToken) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                return purchase;
            }
        }
        return null;
    }
}
