// Stand-in for Flurry: the SDK modules' providers; i(settings) hands a provider its settings, k marks it enabled.
package app.state;

import java.util.Map;

public final class x7 {
    public static final class Provider {
        public Map<String, Object> settings;
        public boolean k;

        public void i(Map<String, Object> settings) {
            this.settings = settings;
        }
    }

    private static final x7 instance = new x7();
    public final Provider b = new Provider(), c = new Provider(), d = new Provider(), e = new Provider(),
            f = new Provider(), g = new Provider(), h = new Provider(), i = new Provider(), j = new Provider(),
            k = new Provider(), l = new Provider(), m = new Provider(), o = new Provider(), p = new Provider(),
            q = new Provider(), r = new Provider();

    public static x7 a() {
        return instance;
    }
}
