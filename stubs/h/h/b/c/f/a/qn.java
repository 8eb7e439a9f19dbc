// Stand-in for Google Mobile Ads internals: the builder of rn.
package h.h.b.c.f.a;

public class qn {
}
