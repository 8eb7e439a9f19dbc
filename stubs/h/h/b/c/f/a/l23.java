// Stand-in for Google Mobile Ads internals: the protobuf-lite message base that rn extends.
package h.h.b.c.f.a;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

public abstract class l23<M extends l23<M, B>, B> {
    private static final Map<Class<?>, l23<?, ?>> defaults = new ConcurrentHashMap<>();

    // Registers the default instance of a message class.
    public static void u(Class<?> type, l23<?, ?> defaultInstance) {
        defaults.put(type, defaultInstance);
    }

    public abstract Object v(int method, Object arg0, Object arg1);
}
