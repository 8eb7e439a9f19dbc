// Stand-in for Google Mobile Ads internals: hands the manager's status to one init listener.
package app.settings.model;

public final class bs implements Runnable {
    final es manager;
    final h.h.b.c.a.x.c listener;

    public bs(es manager, h.h.b.c.a.x.c listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(manager.h_4);
    }
}
