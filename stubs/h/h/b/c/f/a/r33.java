// Stand-in for Google Mobile Ads internals: the message-lite marker interface.
package h.h.b.c.f.a;

public interface r33 {
}
