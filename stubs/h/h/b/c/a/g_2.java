// Stand-in for Google Mobile Ads: AdSize; a_4 and b both name the standard 320x50 banner, m is the
// size text.
package h.h.b.c.a;

public final class g_2 {
    public static final g_2 a_4 = new g_2(320, 50);
    public static final g_2 b = new g_2(320, 50);
    public final int width;
    public final int height;
    public final String m;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
        this.m = width + "x" + height;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof g_2 && ((g_2) other).width == width && ((g_2) other).height == height;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }
}
