/*
 * Loads an AppLovin MAX medium-rectangle ad into a view it owns and later places that view inside
 * a TemplateView. load must run before show. It destroys and replaces any earlier view, attaches a
 * listener that forwards only load success and failure to the callback, and starts the request.
 * show then swaps the contents of the template's flContent frame for that view.
 */
package ads.applovin;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.lanrivex.ff.tool.free.R;
import com.squareup.okhttp.TemplateView;

import ads.api.NativeAdCallback;
import ads.api.NativeAdProvider;

public class MaxMrecAd implements NativeAdProvider {
    /**
     * Current ad view, rebuilt on every load; it is null until the first load.
     */
    public MaxAdView adView;

    public MaxMrecAd(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void show(TemplateView templateView) {
        // If the template has no flContent frame, show does nothing.
        FrameLayout frameLayout = templateView.findViewById(R.id.flContent);
        if (frameLayout != null) {
            frameLayout.removeAllViews();
        }
        if (frameLayout != null) {
            frameLayout.addView(adView);
        }
    }

    public final String placementId;

    @Override
    public NativeAdProvider load(Activity activity, NativeAdCallback callback) {
        // Each load builds a new view and destroys any previous one.
        if (adView != null) adView.destroy();
        adView = new MaxAdView(placementId, MaxAdFormat.MREC, activity);

        MaxAdViewAdListener maxAdViewAdListener = new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // Reports this provider, so the caller can pass it straight on to show.
                callback.onLoaded(MaxMrecAd.this);
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                callback.onFailed(error.getMessage());
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }

            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }
        };
        adView.setListener(maxAdViewAdListener);

        // The fixed 250 dp height is converted to pixels, giving 750 px at density 3.0, and the
        // width fills the parent.
        int heightPx = AppLovinSdkUtils.dpToPx(activity, 250);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx);
        adView.setLayoutParams(params);

        // Load the ad. The outcome reaches callback, which must not be null, through the listener.
        adView.loadAd();
        return this;
    }
}
