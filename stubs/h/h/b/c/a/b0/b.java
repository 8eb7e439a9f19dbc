// Stand-in for Google Mobile Ads: NativeAd (a = advertiser, b = star rating, c = store) and its
// OnNativeAdLoadedListener c.
package h.h.b.c.a.b0;

public abstract class b {
    public abstract String a();

    public abstract Double b();

    public abstract String c();

    public interface c {
        void a(b ad);
    }
}
