// Stand-in for Google Mobile Ads: AppOpenAdLoadCallback.
package h.h.b.c.a.v;

public abstract class b extends h.h.b.c.a.AdLoadCallback {
}
