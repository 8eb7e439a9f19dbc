// Stand-in for Google Mobile Ads: AdError (a = code, b = message).
package h.h.b.c.a;

public class a {
    public final int a;
    public final String b;

    public a(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
