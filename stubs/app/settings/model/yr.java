// Stand-in for Google Mobile Ads internals: the built ad request.
package app.settings.model;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public final class yr {
    public final Set<String> d;
    public final Bundle b;

    public yr(xr builder) {
        this.d = new HashSet<>(builder.d);
        this.b = new Bundle(builder.b);
    }
}
