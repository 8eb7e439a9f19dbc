// Stand-in for Google Mobile Ads: AdListener; c = failed to load, e = loaded. Both default to nothing.
package h.h.b.c.a;

public abstract class c {
    public void c(m_2 error) {
    }

    public void e() {
    }
}
