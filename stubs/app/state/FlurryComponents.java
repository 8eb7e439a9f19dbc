// Stand-in for Flurry: the SDK's shared parts the helpers read (id types, session id, reporter).
package app.state;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class FlurryComponents {
    public static final class TypeStore {
        public final Map<TypeKey, String> typeMap = new HashMap<>();
    }

    public static final class TypeComponent {
        public final TypeStore typeStore = new TypeStore();
    }

    public static final class SessionComponent {
        public final AtomicLong sessionId = new AtomicLong();
    }

    private static FlurryComponents instance;
    public final TypeComponent typeComponent = new TypeComponent();
    public final SessionComponent sessionComponent = new SessionComponent();
    public final EventBus reporter = EventBus.getInstance();

    public static synchronized FlurryComponents getInstance() {
        if (instance == null) instance = new FlurryComponents();
        return instance;
    }
}
