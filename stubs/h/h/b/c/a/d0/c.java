// Stand-in for Google Mobile Ads: RewardedAdLoadCallback.
package h.h.b.c.a.d0;

public abstract class c extends h.h.b.c.a.AdLoadCallback {
}
