// Stand-in for Google Mobile Ads internals: the raw message info of a protobuf-lite message.
package h.h.b.c.f.a;

public final class z33 {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public z33(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
