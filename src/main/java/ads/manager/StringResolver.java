/*
 * Resolves an ad unit id separately for each of four ad formats.
 */
package ads.manager;

public interface StringResolver {
    String resolveInterstitialId(String id);

    String resolveBannerId(String id);

    String resolveRewardedId(String id);

    String resolveNativeId(String id);
}
