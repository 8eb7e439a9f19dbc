package ads.callbacks;

import java.util.List;

/**
 * The app's settings, filled in by MainApplication and kept in SettingsHolder.settings.
 */
public class AppSettings {
    public String title;
    public String apiKey;
    public List<String> testDeviceIds;
    // Test ad ids and test mode for every network (AdLog.init copies it into AppFlags).
    public boolean debug;
    // Name of the bundled config file (assets/<configName>.json).
    public String configName;
    public String website;
    // Where the ad config is fetched from when the remote config names no address.
    public String configUrl;
    public String mopubAdUnitId;
    public String startAppId;
    public boolean startAppReturnAds;
    public boolean startAppShowSplash;
    public boolean applovinEnabled;
}
