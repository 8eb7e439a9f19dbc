// Stand-in for the MoPub SDK: why a native ad did not load.
package com.mopub.nativeads;

/**
 * This stub has only one code; the real enum has more, such as NETWORK_NO_FILL.
 */
public enum NativeErrorCode { MISSING_AD_UNIT_ID }
