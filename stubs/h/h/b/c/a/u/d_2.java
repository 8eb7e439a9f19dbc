// Stand-in for Google Mobile Ads: AdManagerInterstitialAdLoadCallback.
package h.h.b.c.a.u;

public abstract class d_2 extends h.h.b.c.a.AdLoadCallback {
}
