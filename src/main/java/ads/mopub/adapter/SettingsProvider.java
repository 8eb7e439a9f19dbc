package ads.mopub.adapter;

import ads.manager.StringResolver;

/**
 * Every lookup ignores its argument and returns one fixed value. resolveAdUnit always returns
 * null.
 */
public class SettingsProvider implements StringResolver {
    public static SettingsProvider instance;

    /**
     * Lazy singleton, created on first call without synchronization.
     */
    public static SettingsProvider getInstance() {
        if (instance == null) instance = new SettingsProvider();
        return instance;
    }

    @Override
    public String resolveSlot(String slot) {
        return "b195f8dd8ded45fe847ad89ed1d016da";
    }

    @Override
    public String resolvePlacement(String reward) {
        return "11a17b188668469fb0412708c3d16813";
    }

    @Override
    public String resolveAdUnit(String reward) {
        return null;
    }

    @Override
    public String resolveKey(String admob) {
        return "24534e1901884e398f1253216226017e";
    }
}
