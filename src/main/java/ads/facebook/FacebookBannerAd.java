/*
 * Creates a Facebook Audience Network banner of fixed 50 dp height and starts its load before
 * returning the view. Load errors reach the callback, cast to AdLoadListener, when one is given. A
 * successful load only checks that cast. A null placement id yields a null view and no request.
 */
package ads.facebook;

import android.app.Activity;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import ads.api.AdCallback;
import ads.api.BannerAdProvider;
import ads.callbacks.AdLog;
import ads.manager.AdLoadListener;
import ads.manager.StringResolver;

import java.util.Objects;

public class FacebookBannerAd implements BannerAdProvider {
    public static final StringResolver placementIds = PlacementIdProvider.getInstance();

    public FacebookBannerAd(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Ad unit id; null disables the banner.
     */
    public final String placementId;

    @Override
    public View createView(Activity activity, AdCallback callback) {
        if(placementId==null){
            return null;
        }

        AdView adView = new AdView(activity, placementId, AdSize.BANNER_HEIGHT_50);
        // Called before each request, as the other Facebook providers also do.
        AdLog.beforeAdLoad();
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                AdLog.log("Facebook", "FacebookBannerAdvertisement onAdFailedToLoad: " + error.getErrorMessage());

                // A null callback is allowed here, and the error is then only logged.
                if (callback != null) {
                    ((AdLoadListener) callback).onFailed(error.getErrorMessage());
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                AdLog.log("Facebook", "FacebookBannerAdvertisement onAdLoaded: ");
                if (callback != null) {
                    // The callback is expected to be an AdLoadListener
                    Objects.requireNonNull((AdLoadListener) callback);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        }).build());
        // Returned at once; the listener fires after the request finishes.
        return adView;
    }
}
