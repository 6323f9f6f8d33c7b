// Stand-in for com.android.billingclient.api.BillingClient (Google Play Billing Library, not served here).
// Behaviour: the connection is set up at once (OK), the store has no products and no purchases, and a purchase
// flow ends unpaid (USER_CANCELED, no purchase). Listeners are called on the main thread, as the real library does.
// Only a test may put a product or a purchase in, through addTestProduct / addTestPurchase; app code never calls them.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class BillingClient {
    private static final List<ProductDetails> testProducts = new ArrayList<>();
    private static final List<Purchase> testPurchases = new ArrayList<>();
    private static final List<String> testPurchaseTypes = new ArrayList<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        // The context is ignored; the real builder needs it to bind Google Play's billing service.
        return new Builder();
    }

    /** Test-only: makes the store offer this product. */
    public static synchronized void addTestProduct(ProductDetails productDetails) {
        testProducts.add(productDetails);
    }

    /** Test-only: makes the user own this purchase of the given product type (ProductType.INAPP or SUBS). */
    public static synchronized void addTestPurchase(String productType, Purchase purchase) {
        testPurchases.add(purchase);
        testPurchaseTypes.add(productType);
    }

    /** Test-only: empties the store again. */
    public static synchronized void clearTestData() {
        testProducts.clear();
        testPurchases.clear();
        testPurchaseTypes.clear();
    }

    /** Removes the purchase with this token (consumed); false when there is none. */
    static synchronized boolean consume(String purchaseToken) {
        for (int i = 0; i < testPurchases.size(); i++) {
            if (testPurchases.get(i).getPurchaseToken().equals(purchaseToken)) {
                testPurchases.remove(i);
                testPurchaseTypes.remove(i);
                return true;
            }
        }
        return false;
    }

    public void startConnection(BillingClientStateListener listener) {
        // Always answers OK on the next main-loop turn without binding any service, so
        // onBillingServiceDisconnected is never called here.
        mainHandler.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (QueryProductDetailsParams.Product product : params.productList) {
                for (ProductDetails details : testProducts) {
                    if (details.getProductId().equals(product.productId)
                            && details.getProductType().equals(product.productType)) {
                        found.add(details);
                    }
                }
            }
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(
                new BillingResult(BillingResponseCode.OK), new QueryProductDetailsResult(found)));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (int i = 0; i < testPurchases.size(); i++) {
                if (testPurchaseTypes.get(i).equals(params.productType)) {
                    found.add(testPurchases.get(i));
                }
            }
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), found));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        int code = BillingResponseCode.ERROR;
        synchronized (BillingClient.class) {
            for (Purchase purchase : testPurchases) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    try {
                        // Only this test purchase's JSON flag changes; the real library sends the
                        // acknowledgement to Google Play.
                        purchase.c.put("acknowledged", true);
                        code = BillingResponseCode.OK;
                    } catch (org.json.JSONException ignored) {
                        // put with a non-null key never throws
                    }
                }
            }
        }
        BillingResult result = new BillingResult(code);
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    /** The flow opens (OK) and the user leaves it without paying: the listener hears USER_CANCELED, no purchase. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (purchasesUpdatedListener != null) {
            // No purchase screen opens and the listener always hears USER_CANCELED; with the real
            // library the outcome depends on the user.
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.USER_CANCELED), null));
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The params are ignored.
         */
        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        /**
         * Never throws; the real build() rejects a missing listener or pending purchases that were
         * not enabled.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int USER_CANCELED = 1;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int OK = 0;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }
}
