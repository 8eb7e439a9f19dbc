// Stand-in for Flurry: holds the API key (c) and the key reports go out under (b).
package app.state;

public final class q0 {
    private static final q0 instance = new q0();
    public String b;
    public String c;

    public static q0 a() {
        return instance;
    }
}
