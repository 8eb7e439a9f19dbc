// Stand-in for Google Mobile Ads internals: the AdLoader builder remote; N2 = native listener,
// S2 = AdListener, p1 = native options, c = build.
package app.settings.model;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzblw;

public final class fq {
    final ms backend = new ms();

    public fq(String adUnitId) {
        backend.a = adUnitId;
    }

    public void N2(z60 listener) throws RemoteException {
        backend.b = listener;
    }

    public void S2(jo listener) throws RemoteException {
        backend.c = listener;
    }

    public void p1(zzblw options) throws RemoteException {
        backend.d = options;
    }

    public ls c() throws RemoteException {
        return new ls(backend);
    }
}
