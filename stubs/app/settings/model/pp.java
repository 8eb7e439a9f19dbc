// Stand-in for Google Mobile Ads internals: the flag reader (a.d.a(flag)); no remote values here,
// so every flag reads as its default.
package app.settings.model;

public final class pp {
    public static final pp a = new pp();
    public final Flags d = new Flags();

    public static final class Flags {
        public <T> T a(ht<T> flag) {
            return flag.b;
        }
    }
}
