// Stand-in for Google Mobile Ads internals: NativeAd.Image (b_3 = the drawable).
package app.settings.model;

import android.graphics.drawable.Drawable;

public final class w60 {
    public Drawable b_3;
}
