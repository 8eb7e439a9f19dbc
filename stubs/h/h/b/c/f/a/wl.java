// Stand-in for Google Mobile Ads internals: the enum verifier holder; a accepts every value.
package h.h.b.c.f.a;

public final class wl {
    public interface Verifier {
        boolean isInRange(int number);
    }

    public static final Verifier a = number -> true;
}
