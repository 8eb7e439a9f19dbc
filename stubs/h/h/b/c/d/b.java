// Stand-in for Google Mobile Ads internals: ObjectWrapper.
package h.h.b.c.d;

public final class b<T> {
    public final T a;

    public b(T wrapped) {
        this.a = wrapped;
    }
}
