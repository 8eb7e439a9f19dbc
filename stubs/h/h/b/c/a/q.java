// Stand-in for Google Mobile Ads: RequestConfiguration (child-directed tag, under-age tag, max
// content rating, test device ids).
package h.h.b.c.a;

import java.util.ArrayList;
import java.util.List;

public final class q {
    public final int a;
    public final int b;
    public final String c;
    public final List<String> d;

    public q(int tagForChildDirected, int tagForUnderAge, String maxContentRating, List<String> testDeviceIds) {
        this.a = tagForChildDirected;
        this.b = tagForUnderAge;
        this.c = maxContentRating;
        this.d = new ArrayList<>(testDeviceIds);
    }
}
