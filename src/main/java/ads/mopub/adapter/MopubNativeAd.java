/*
 * Loads one MoPub static native ad for a fixed ad unit and renders it into the FrameLayout with id
 * flContent inside a TemplateView. The ViewBinder is built once in the constructor and maps the
 * layout's views to ad assets; it serves both the renderer registered at load and the view built
 * at show. load stores the arriving ad in nativeAd and reports to the callback. show uses whatever
 * ad is stored at that moment, so it draws nothing until a load has succeeded, and nothing again
 * after a later load fails.
 */
package ads.mopub.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.lanrivex.ff.tool.free.R;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;
import com.squareup.okhttp.TemplateView;

import java.util.EnumSet;
import java.util.HashMap;

import ads.callbacks.AdLog;
import ads.manager.StringResolver;
import ads.api.NativeAdCallback;
import ads.api.NativeAdProvider;

public class MopubNativeAd implements NativeAdProvider {
    public static final StringResolver settings = MopubTestAdUnitIds.getInstance();
    public final String adUnitId;

    public final ViewBinder binder;
    public NativeAd nativeAd;

    public MopubNativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
        // These ids must stay in step with mopub_template_view, since both the renderer and the
        // helper locate their views through this binder.
        this.binder = new ViewBinder.Builder(R.layout.mopub_template_view)
                .mainImageId(R.id.native_main_image)
                .iconImageId(R.id.native_icon_image)
                .titleId(R.id.native_title)
                .textId(R.id.native_text)
                .callToActionId(R.id.native_cta)
                .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                .sponsoredTextId(R.id.native_sponsored_text_view)
                .build();

    }

    @Override
    public void show(TemplateView container) {
        if (adUnitId != null && nativeAd != null) {
            final AdapterHelper adapterHelper = new AdapterHelper(container.getContext(), 0, 3);
            FrameLayout container2 = container.findViewById(R.id.flContent);
            final View adView = adapterHelper.getAdView(null, container2, nativeAd, binder);


            // Clearing first keeps a single ad in the container when show is called more than
            // once.
            if (container2 != null) { container2.removeAllViews(); }
            if (container2 != null) { container2.addView(adView);}
        }
    }

    @Override
    public NativeAdProvider load(Activity activity,NativeAdCallback callback) {
        // MoPubNative refuses a null ad unit, so none is requested; as in show, there is no ad.
        if (adUnitId == null) {
            if (callback != null) { callback.onFailed("Ad unit is null"); }
            return this;
        }
        MoPubNative moPubNative = new MoPubNative(activity, adUnitId, new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(NativeAd nativeAd) {
                // Storing the ad here is what lets a later show render it, and it replaces any ad
                // from an earlier load.
                MopubNativeAd.this.nativeAd = nativeAd;
                if (callback != null) { callback.onLoaded(MopubNativeAd.this); }
                AdLog.log("MopubNativeAdvertisement","onNativeLoad ");
            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                MopubNativeAd.this.nativeAd = null;
                if (callback != null) { callback.onFailed(errorCode.name()); }
                AdLog.log("MopubNativeAdvertisement","onNativeFail "+ errorCode.name());

            }

        });
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("native_banner", true);
        moPubNative.setLocalExtras(extras);
        // The renderer is registered before makeRequest and uses the same binder as show, so the
        // loaded assets land in the same views.
        moPubNative.registerAdRenderer(new MoPubStaticNativeAdRenderer(binder));
        // This asks for title, text, call-to-action text, main image, icon and sponsored text,
        // which is one asset for each id bound in the constructor except the privacy icon.
        EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(
                RequestParameters.NativeAdAsset.TITLE,
                RequestParameters.NativeAdAsset.TEXT,
                RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
                RequestParameters.NativeAdAsset.MAIN_IMAGE,
                RequestParameters.NativeAdAsset.ICON_IMAGE,
                RequestParameters.NativeAdAsset.SPONSORED
        );
        RequestParameters requestParameters = new RequestParameters.Builder()
                .desiredAssets(desiredAssets)
                .build();
        // The method returns right away, and the result arrives later through the listener above.
        moPubNative.makeRequest(requestParameters);
        return this;
    }


}
