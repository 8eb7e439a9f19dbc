// Stand-in for Google Mobile Ads: FullScreenContentCallback; a = dismissed, b = failed to show,
// c = shown. Each defaults to nothing.
package h.h.b.c.a;

public abstract class l_2 {
    public void a() {
    }

    public void b(a error) {
    }

    public void c() {
    }
}
