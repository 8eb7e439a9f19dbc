/*
 * Builds a MoPub banner view of the HEIGHT_50 size for an activity, binds it to a fixed ad unit
 * and starts its load before handing it back. Load failures go to the caller's callback as the
 * error code's enum name, while a successful load only casts the callback.
 */
package ads.mopub.adapter;

import android.app.Activity;
import android.view.View;

import com.mopub.mobileads.DefaultBannerAdListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import ads.manager.AdLoadListener;
import ads.manager.StringResolver;
import ads.api.AdCallback;
import ads.api.BannerAdProvider;

public class MopubBannerFactory implements BannerAdProvider {
    public static final StringResolver settings = MopubTestAdUnitIds.getInstance();
    public final String adUnitId;

    public MopubBannerFactory(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public View createView(Activity activity, AdCallback callback) {
        // A null ad unit yields no view at all, so the caller must cope with a null return.
        if (adUnitId == null) return null;
        MoPubView moPubView = new MoPubView(activity);
        moPubView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
        moPubView.setAdUnitId(adUnitId);
        // The listener extends the library's default one, and each override calls super first so
        // the default handling still runs.
        moPubView.setBannerAdListener(new DefaultBannerAdListener() {
            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                super.onBannerFailed(banner, errorCode);
                // The callback must also be an AdLoadListener, because any other AdCallback makes
                // this cast throw ClassCastException.
                if (callback != null) ((AdLoadListener) callback).onFailed(errorCode.name());
            }

            @Override
            public void onBannerLoaded(MoPubView banner) {
                super.onBannerLoaded(banner);
                if (callback != null) {
                    // only the listener type is checked here
                    AdCallback loadedCallback = (AdLoadListener) callback;
                }
            }
        });
        // The listener is set before loadAd, so no result of this request arrives unheard.
        moPubView.loadAd(MoPubView.MoPubAdSize.HEIGHT_50);
        return moPubView;
    }
}
