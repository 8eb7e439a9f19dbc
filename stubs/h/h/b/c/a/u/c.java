// Stand-in for Google Mobile Ads: AdManagerInterstitialAd.
package h.h.b.c.a.u;

public class c extends h.h.b.c.a.z.a {
}
