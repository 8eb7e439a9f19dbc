// Stand-in for Google Mobile Ads internals: the MobileAds settings manager (a() = instance,
// b = queued init listeners, c = lock, d = client, e = initializing, f = initialized,
// g = request configuration, h_4 = status).
package app.settings.model;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

import h.h.b.c.a.q;
import h.h.b.c.a.x.b;
import h.h.b.c.a.x.c;

public final class es {
    static es instance;
    public final ArrayList<c> b = new ArrayList<>();
    public final Object c = new Object();
    public Client d;
    public boolean e;
    public boolean f;
    public q g;
    public b h_4;

    public static synchronized es a() {
        if (instance == null) instance = new es();
        return instance;
    }

    public String b() {
        return "20.6.0";
    }

    public b c() {
        synchronized (c) {
            return h_4 != null ? h_4 : new cs(this);
        }
    }

    public void d(Context context) {
        if (d == null) d = new Client();
    }

    // The SDK client: a4 = completion listener, r4 = adapter creator, c = initialize (reports
    // completion later on the main looper), z1 = open the debug menu for a unit.
    public static final class Client {
        ds listener;
        u30 adapters;

        public void a4(ds completionListener) throws RemoteException {
            listener = completionListener;
        }

        public void r4(u30 adapterCreator) throws RemoteException {
            adapters = adapterCreator;
        }

        /**
         * Reports completion on the main looper without initializing any adapter, unlike Google
         * Mobile Ads.
         */
        public void c() throws RemoteException {
            nd0.a.post(() -> {
                if (listener != null) listener.a();
            });
        }

        /**
         * Only logs, where Google Mobile Ads opens the debug menu.
         */
        public void z1(String adUnitId, h.h.b.c.d.b<?> context) throws RemoteException {
            h.h.b.c.c.k.e_2.n3("Debug menu is not available for " + adUnitId);
        }
    }
}
