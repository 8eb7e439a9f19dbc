// Stand-in for Google Mobile Ads internals: NativeAd.Image (b_3 = the drawable).
package app.settings.model;

import android.graphics.drawable.Drawable;

public final class w60 {
    public final Drawable b_3;

    public w60(Drawable drawable) {
        this.b_3 = drawable;
    }
}
