// Stand-in for Google Mobile Ads: AdRequest and its Builder (a_4 = the request data, a(adapter,
// extras) = addNetworkExtrasBundle).
package h.h.b.c.a;

import android.os.Bundle;

import app.settings.model.xr;
import app.settings.model.yr;

public class f_2 {
    public final yr a;

    public f_2(a builder) {
        this.a = new yr(builder.a_4);
    }

    public static class a {
        public final xr a_4 = new xr();

        public a a(Class<?> adapter, Bundle extras) {
            a_4.b.putBundle(adapter.getName(), extras);
            return this;
        }
    }
}
