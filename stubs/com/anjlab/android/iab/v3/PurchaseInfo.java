// Stand-in for the anjlab in-app billing library: a purchase's receipt (the stand-in never makes one).
package com.anjlab.android.iab.v3;

public class PurchaseInfo {
}
