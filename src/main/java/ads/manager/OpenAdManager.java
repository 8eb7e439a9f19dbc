/*
 * Holds the app-open ad managers obtained from AdmobAppOpenManager and AdxAppOpenManager through
 * their getInstance calls in the constructor, and clears their held ads and callbacks through
 * destroyOpenAds.
 */
package ads.manager;

import android.app.Application;

import app.config2.ConfigManager;
import com.squareup.okhttp.AdmobAppOpenManager;
import com.squareup.okhttp.AdxAppOpenManager;

public class OpenAdManager {
    public static OpenAdManager instance;
   public final AdmobAppOpenManager admobAppOpenManager;
   public final AdxAppOpenManager adxAppOpenManager;
    public final ConfigManager configStore;

    public OpenAdManager(Application context) {
        this.configStore = ConfigManager.getInstance(context);
        admobAppOpenManager = AdmobAppOpenManager.getInstance();
        adxAppOpenManager = AdxAppOpenManager.getInstance();
    }

    /**
     * Throws while the static instance is null; the constructor does not assign it, so instance
     * must be set before any call here.
     */
    public static OpenAdManager getInstance() {
        if (instance == null) {
            throw new RuntimeException("THOpenAdsManagement was not be initial");
        }
        return instance;
    }

    /**
     * Drops the held app-open ads and the listener that moves the splash on, when the home view
     * goes away.
     */
    public void destroyOpenAds() {
        admobAppOpenManager.appOpenAd = null;
        admobAppOpenManager.fullScreenCallback = null;
        adxAppOpenManager.appOpenAd = null;
        adxAppOpenManager.fullScreenCallback = null;
    }
}
