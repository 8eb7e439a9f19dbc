// Stand-in for Google Mobile Ads internals: what a native load runs on (a = unit id, b = native
// listener, c = AdListener, d = options); a new one has none of them.
package app.settings.model;

import com.google.android.gms.internal.ads.zzblw;

public final class ms {
    public String a;
    public z60 b;
    public jo c;
    public zzblw d;
}
