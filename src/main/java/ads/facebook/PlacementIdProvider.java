/*
 * Lazily created shared resolver whose four lookups each ignore the given id and return one fixed
 * string.
 */
package ads.facebook;

import ads.manager.StringResolver;

public class PlacementIdProvider implements StringResolver {
    public static PlacementIdProvider instance;

    public static PlacementIdProvider getInstance() {
        // Built on the first call and reused for every later one.
        if (instance == null) instance = new PlacementIdProvider();
        return instance;
    }

    @Override
    public String resolveRewardedId(String str) {
        // The same string comes back for every format and input, so resolving never returns null.
        return "YOUR_PLACEMENT_ID";
    }

    @Override
    public String resolveNativeId(String str) {
        return "YOUR_PLACEMENT_ID";
    }

    @Override
    public String resolveBannerId(String str) {
        return "YOUR_PLACEMENT_ID";
    }

    @Override
    public String resolveInterstitialId(String str) {
        return "YOUR_PLACEMENT_ID";
    }
}
