// Stand-in for Google Mobile Ads internals: the AdListener wrapper.
package app.settings.model;

public final class jo {
    public final h.h.b.c.a.c a;

    public jo(h.h.b.c.a.c listener) {
        this.a = listener;
    }
}
