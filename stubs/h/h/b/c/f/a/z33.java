// Stand-in for Google Mobile Ads internals: the raw message info of a protobuf-lite message.
package h.h.b.c.f.a;

public final class z33 {
    public z33(Object defaultInstance, String info, Object[] objects) {
    }
}
