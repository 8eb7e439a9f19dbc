/*
 * A lazily created single StringResolver that returns one fixed unit id per ad type and ignores
 * the key it is given.
 */
package app.ads.admob;

import ads.manager.StringResolver;

public class TestAdUnitIds implements StringResolver {
    public static TestAdUnitIds instance;

    public static TestAdUnitIds getInstance() {
        if (instance == null) {
            instance = new TestAdUnitIds();
        }
        return instance;
    }

    /**
     * Every key maps to the same string, so the caller's id only decides which ad type's fixed id
     * comes back.
     */
    @Override
    public String resolveRewardedId(String key) {
        return "ca-app-pub-3940256099942544/5224354917";
    }

    @Override
    public String resolveNativeId(String key) {
        return "ca-app-pub-3940256099942544/2247696110";
    }

    @Override
    public String resolveBannerId(String key) {
        return "ca-app-pub-3940256099942544/6300978111";
    }

    @Override
    public String resolveInterstitialId(String key) {
        return "ca-app-pub-3940256099942544/1033173712";
    }
}
