// Stand-in for Google Mobile Ads: OnInitializationCompleteListener.
package h.h.b.c.a.x;

public interface c {
    void a(b status);
}
