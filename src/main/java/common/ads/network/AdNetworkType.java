/*
 * A single static lookup turns a network name into one of six fixed codes, 1 to 6, with 0 for
 * anything else.
 */
package common.ads.network;

/**
 * Maps a config unit's "ad_network" name to the type code the ad managers switch on.
 */
public final class AdNetworkType {
    public static final int ADMOB = 1;
    public static final int MOPUB = 2;
    public static final int STARTAPP = 3;
    public static final int FACEBOOK = 4;
    public static final int ADX = 5;
    public static final int APPLOVIN = 6;

    /**
     * "admob", "mopub", "startapp", "facebook" (Audience Network), "adx" or "applovin" (MAX); any
     * other name gives 0, which no manager handles.
     */
    public static int typeOf(String network) {
        // A null name is caught first because a switch on a null String throws
        // NullPointerException; matching is exact, so "AdMob" also gives 0.
        if (network == null) {
            return 0;
        }
        switch (network) {
            case "admob":
                return ADMOB;
            case "mopub":
                return MOPUB;
            case "startapp":
                return STARTAPP;
            case "facebook":
                return FACEBOOK;
            case "adx":
                return ADX;
            case "applovin":
                return APPLOVIN;
            default:
                return 0;
        }
    }
}
