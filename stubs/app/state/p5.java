// Stand-in for Flurry: the settings of each SDK module (b to q), empty for defaults, handed to x7's providers.
package app.state;

import java.util.HashMap;
import java.util.Map;

public final class p5 {
    public static p5 a;
    public final Map<String, Object> b = new HashMap<>(), c = new HashMap<>(), d = new HashMap<>(), e = new HashMap<>(),
            f = new HashMap<>(), g = new HashMap<>(), h = new HashMap<>(), i = new HashMap<>(), j = new HashMap<>(),
            k = new HashMap<>(), l = new HashMap<>(), m = new HashMap<>(), n = new HashMap<>(), o = new HashMap<>(),
            p = new HashMap<>(), q = new HashMap<>();
}
