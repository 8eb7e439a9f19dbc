// Stand-in for the anjlab in-app billing library: a product's details; o is the formatted price.
package com.anjlab.android.iab.v3;

public class SkuDetails {
    public final String productId;
    public final String o;

    public SkuDetails(String productId, String priceText) {
        this.productId = productId;
        this.o = priceText;
    }
}
