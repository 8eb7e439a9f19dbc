// Stand-in for the MoPub SDK: why a banner or interstitial did not load.
package com.mopub.mobileads;

/**
 * This stub has only one code; the real enum has many, such as NO_FILL.
 */
public enum MoPubErrorCode { MISSING_AD_UNIT_ID }
