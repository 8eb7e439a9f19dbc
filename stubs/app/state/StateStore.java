// Stand-in for Flurry remote config: the store behind StateManager; it holds no values unless a test sets them.
package app.state;

import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

public final class StateStore {
    public final Map<String, String> primary = new HashMap<>();
    public final StateRegistry registry = new StateRegistry();
    public final Map<DocumentType, Pair<Variant, Boolean>> pending = new HashMap<>();
    public StateLookup cache;
    public boolean loaded;

    public void load() {
        loaded = true;
    }

    public void notifyChanged(Object source, boolean fromCache) {
        FlurryLogger.log(3, "StateStore", "config changed");
    }
}
