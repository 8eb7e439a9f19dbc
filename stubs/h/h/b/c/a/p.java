// Stand-in for Google Mobile Ads: OnUserEarnedRewardListener.
package h.h.b.c.a;

public interface p {
    void c(h.h.b.c.a.d0.a reward);
}
