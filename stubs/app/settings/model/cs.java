// Stand-in for Google Mobile Ads internals: the InitializationStatus of the manager.
package app.settings.model;

public final class cs implements h.h.b.c.a.x.b {
    public final es a;

    public cs(es manager) {
        this.a = manager;
    }
}
