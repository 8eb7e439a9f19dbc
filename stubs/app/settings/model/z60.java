// Stand-in for Google Mobile Ads internals: the native ad listener wrapper.
package app.settings.model;

public final class z60 {
    public final h.h.b.c.a.b0.b.c a;

    public z60(h.h.b.c.a.b0.b.c listener) {
        this.a = listener;
    }
}
