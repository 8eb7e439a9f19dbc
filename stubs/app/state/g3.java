// Stand-in for Flurry: a() makes sure the SDK's shared components exist.
package app.state;

public final class g3 {
    public static FlurryComponents a() {
        return FlurryComponents.getInstance();
    }
}
