// Stand-in for Google Mobile Ads internals: a message field type of rn.
package h.h.b.c.f.a;

public class fn {
}
