// Stand-in for Flurry: performance-metrics flags; a is none.
package h.f.a;

public final class h_2 {
    public static final int a = 0;
}
