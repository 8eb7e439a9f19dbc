/*
 * Supplies a StartApp Banner for the activity. The callback is never used, so no load result is
 * reported through it.
 */
package ads.startapp.adapter;

import android.app.Activity;
import android.view.View;

import com.startapp.sdk.ads.banner.Banner;

import ads.api.AdCallback;
import ads.api.BannerAdProvider;

public class StartAppBannerFactory implements BannerAdProvider {
    @Override
    public View createView(Activity activity, AdCallback callback) {
            return new Banner(activity);
    }
}
