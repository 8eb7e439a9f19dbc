// Stand-in for Google Mobile Ads: LoadAdError.
package h.h.b.c.a;

public class m_2 extends a {
    public m_2(int code, String message) {
        super(code, message);
    }
}
