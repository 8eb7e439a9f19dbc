// Stand-in for Google Mobile Ads internals: Preconditions (g = checkNotNull, b = checkArgument).
package h.g.a.b.a;

public final class e_2 {
    public static <T> T g(T value, Object message) {
        if (value == null) throw new NullPointerException(String.valueOf(message));
        return value;
    }

    public static void b(boolean condition, Object message) {
        if (!condition) throw new IllegalArgumentException(String.valueOf(message));
    }
}
