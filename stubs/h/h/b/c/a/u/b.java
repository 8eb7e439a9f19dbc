// Stand-in for Google Mobile Ads: AdManagerAdView.
package h.h.b.c.a.u;

import android.content.Context;

public class b extends h.h.b.c.a.k_2 {
    public b(Context context) {
        super(context);
    }
}
