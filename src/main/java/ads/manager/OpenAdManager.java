package ads.manager;

import android.app.Application;

import app.config2.ConfigManager;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.Call;

public class OpenAdManager {
    public static OpenAdManager instance;
   public final Cache cache;
   public final Call call;
    public final ConfigManager configStore;

    public OpenAdManager(Application context) {
        this.configStore = ConfigManager.getInstance(context);
        cache = Cache.i();
        call = Call.i();
    }

    /**
     * Throws until instance is assigned. The constructor does not assign it, so whoever creates
     * the manager must also store it here.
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
        cache.d = null;
        cache.i = null;
        call.d = null;
        call.i = null;
    }
}
