package ads.facebook;

import ads.manager.StringResolver;

/**
 * Lazily created singleton. Every resolve method returns the same fixed string, whatever key is
 * passed.
 */
public class PlacementIdProvider implements StringResolver {
    public static PlacementIdProvider instance;

    public static PlacementIdProvider getInstance() {
        if (instance == null) instance = new PlacementIdProvider();
        return instance;
    }

    @Override
    public String resolveAdUnit(String str) {
        return "YOUR_PLACEMENT_ID";
    }

    @Override
    public String resolvePlacement(String str) {
        return "YOUR_PLACEMENT_ID";
    }

    @Override
    public String resolveSlot(String str) {
        return "YOUR_PLACEMENT_ID";
    }

    @Override
    public String resolveKey(String str) {
        return "YOUR_PLACEMENT_ID";
    }
}
