// Stand-in for Flurry remote config: looks values up in the registry; fallback is the app's defaults.
package app.state;

import java.util.Map;

public final class StateLookup {
    public final Map<String, String> fallback;
    public final StateRegistry registry;

    public StateLookup(Map<String, String> primary, StateRegistry registry) {
        this.fallback = primary;
        this.registry = registry;
    }
}
