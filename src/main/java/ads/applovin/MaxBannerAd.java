/*
 * Creates an AppLovin MAX banner view, sizes it to full width and a fixed resource height, and
 * starts its load before returning it, so the caller can attach the view while the request runs.
 * Load and display failures go to the given callback, which must be a non-null AdLoadListener. A
 * successful load only checks that cast. A null placement id yields a null view and no request.
 */
package ads.applovin;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.lanrivex.ff.tool.free.R;

import ads.api.AdCallback;
import ads.api.BannerAdProvider;
import ads.callbacks.AdLog;
import ads.manager.AdLoadListener;

import java.util.Objects;

public class MaxBannerAd implements BannerAdProvider {
    public MaxBannerAd(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Ad unit id; null disables the banner.
     */
    public final String placementId;

    @Override
    public View createView(Activity activity, AdCallback callback) {

        // Callers must handle a null view, because without an id no ad view or request is made.
        if (placementId == null) {
            return null;
        }

        final MaxAdView adView = new MaxAdView(placementId, activity);


        // Stretch to the width of the screen for banners to be fully functional
        int height = activity.getResources().getDimensionPixelSize(R.dimen.banner_height);

        // Width fills the parent and height is the banner_height dimension in pixels, so a 50 dp
        // value on a density 3.0 screen gives 150 px.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        adView.setLayoutParams(params);

        adView.setListener(new MaxAdViewAdListener() {

            @Override
            public void onAdLoaded(MaxAd maxAd) {
                AdLog.log("Max", "MaxBannerAdvertisement onAdLoaded: ");
                maxAd.getNetworkName();
                // The callback is expected to be an AdLoadListener
                Objects.requireNonNull((AdLoadListener) callback);
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // The failure text carries only the error code, so code 3 gives "Load failed 3".
                AdLog.log("Max", "MaxBannerAdvertisement onAdLoadFailed: " + error.getMessage());

                ((AdLoadListener) callback).onFailed("Load failed " + error.getCode());
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
                // Display failures reach the same callback and differ from load failures only by
                // their text prefix.
                AdLog.log("Max", "MaxBannerAdvertisement onAdDisplayFailed: " + error.getMessage());

                ((AdLoadListener) callback).onFailed("Displayed failed " + error.getCode());
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {

            }

            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }
        });

        // Load the ad
        adView.loadAd();
        // The view is returned before the load finishes, and the results arrive later through the
        // listener.
        return adView;
    }
}
