// Stand-in for Google Mobile Ads: InterstitialAdLoadCallback.
package h.h.b.c.a.z;

public abstract class b extends h.h.b.c.a.AdLoadCallback {
}
