// Stand-in for the anjlab in-app billing library: it initialises and owns nothing; a purchase ends in the error callback. Only a test's own call makes a product owned or gives it details.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BillingProcessor {
    public interface IBillingHandler {
        void onProductPurchased(String productId, PurchaseInfo details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    public interface ISkuDetailsResponseListener {
        void onSkuDetailsResponse(List<SkuDetails> products);

        void onSkuDetailsError(String error);
    }

    private static final Set<String> owned = new HashSet<>();
    private static final Map<String, SkuDetails> details = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final IBillingHandler handler;

    /** Test hook: from now on every BillingProcessor lists this product as owned. */
    public static void setOwnedForTest(String productId) {
        owned.add(productId);
    }

    /** Test hook: product details that getPurchaseListingDetailsAsync reports. */
    public static void registerSkuDetailsForTest(SkuDetails skuDetails) {
        details.put(skuDetails.productId, skuDetails);
    }

    /** Test hook: forgets owned products and registered details. */
    public static void resetForTest() {
        owned.clear();
        details.clear();
    }

    public static boolean isIabServiceAvailable(Context context) {
        return true;
    }

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
        main.post(handler::onBillingInitialized);
    }

    public boolean purchase(Activity activity, String productId) {
        main.post(() -> handler.onBillingError(3, new IllegalStateException("Billing is unavailable: " + productId + " was not bought")));
        return true;
    }

    public List<String> listOwnedProducts() {
        return new ArrayList<>(owned);
    }

    public void getPurchaseListingDetailsAsync(String productId, ISkuDetailsResponseListener listener) {
        SkuDetails found = details.get(productId);
        main.post(() -> {
            if (found != null) listener.onSkuDetailsResponse(new ArrayList<>(Collections.singletonList(found)));
            else listener.onSkuDetailsError("No details for " + productId);
        });
    }
}
