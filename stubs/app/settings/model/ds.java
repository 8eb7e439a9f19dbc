// Stand-in for Google Mobile Ads internals: the init completion listener; a() marks the manager
// initialized and tells every queued listener.
package app.settings.model;

import java.util.ArrayList;

import h.h.b.c.a.x.c;

public final class ds {
    final es manager;

    public ds(es manager) {
        this.manager = manager;
    }

    public void a() {
        ArrayList<c> listeners;
        synchronized (manager.c) {
            manager.e = false;
            manager.f = true;
            manager.h_4 = new cs(manager);
            listeners = new ArrayList<>(manager.b);
            manager.b.clear();
        }
        for (c listener : listeners) listener.a(manager.h_4);
    }
}
