// Stand-in for Google Mobile Ads: RewardItem.
package h.h.b.c.a.d0;

public interface a {
    String getType();

    int getAmount();
}
