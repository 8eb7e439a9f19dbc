// Stand-in for Google Mobile Ads internals: the NativeAd implementation, with plain sample texts;
// a = the text assets (c headline, h body, i call to action, i0 destroy), c = the icon (none).
package app.settings.model;

import android.os.RemoteException;

public final class x60 extends h.h.b.c.a.b0.b {
    public final Assets a = new Assets();
    public w60 c;
    /** The star rating b() reports: none unless a test sets one. */
    public Double rating;

    @Override
    public String a() {
        return "Sample advertiser";
    }

    @Override
    public Double b() {
        return rating;
    }

    @Override
    public String c() {
        return null;
    }

    public static final class Assets {
        public boolean destroyed;

        public String c() throws RemoteException {
            return "Sample ad";
        }

        public String h() throws RemoteException {
            return "A stand-in native ad.";
        }

        public String i() throws RemoteException {
            return "Open";
        }

        public void i0() throws RemoteException {
            destroyed = true;
        }
    }
}
