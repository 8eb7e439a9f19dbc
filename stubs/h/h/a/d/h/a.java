// Stand-in for the Google Mobile Ads Audience Network mediation adapter: its shared
// "native banner" flag (a).
package h.h.a.d.h;

public final class a {
    public static boolean a;
}
