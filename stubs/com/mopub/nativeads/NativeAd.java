// Stand-in for the MoPub SDK: a loaded native ad; it has no content of its own.
package com.mopub.nativeads;

/**
 * This class is empty here; the real native ad holds content and tracks impressions.
 */
public class NativeAd {
}
