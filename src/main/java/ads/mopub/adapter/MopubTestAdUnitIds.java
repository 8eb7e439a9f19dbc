package ads.mopub.adapter;

import ads.manager.StringResolver;

/**
 * Every lookup ignores its argument and returns one fixed value. resolveRewardedId always returns
 * null.
 */
public class MopubTestAdUnitIds implements StringResolver {
    public static MopubTestAdUnitIds instance;

    /**
     * Lazy singleton, created on first call without synchronization.
     */
    public static MopubTestAdUnitIds getInstance() {
        if (instance == null) instance = new MopubTestAdUnitIds();
        return instance;
    }

    @Override
    public String resolveBannerId(String slot) {
        return "b195f8dd8ded45fe847ad89ed1d016da";
    }

    @Override
    public String resolveNativeId(String reward) {
        return "11a17b188668469fb0412708c3d16813";
    }

    @Override
    public String resolveRewardedId(String reward) {
        return null;
    }

    @Override
    public String resolveInterstitialId(String admob) {
        return "24534e1901884e398f1253216226017e";
    }
}
