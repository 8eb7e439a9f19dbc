package ads.startapp.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrivex.ff.tool.free.R;
import com.squareup.okhttp.TemplateView;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

import ads.api.NativeAdCallback;
import ads.api.NativeAdProvider;

/**
 * Loads a single StartApp native ad and renders the first entry into the container's flContent
 * frame.
 */
public class StartAppNativeAdProvider implements NativeAdProvider {

    public StartAppNativeAd nativeAd;
    @Override
    public void show(TemplateView container) {
        // An unloaded or empty result hides the whole container instead of showing an empty
        // template.
        if (nativeAd == null || nativeAd.getNativeAds() == null || nativeAd.getNativeAds().isEmpty()) {
            container.setVisibility(View.GONE);
            return;
        } else {
            container.setVisibility(View.VISIBLE);
        }
        NativeAdDetails adDetails = nativeAd.getNativeAds().get(0);
        // Inflated unattached, because it is added to flContent below rather than to the container
        // itself.
        View layout = LayoutInflater.from(container.getContext()).inflate(R.layout.startio_template_view, container, false);
        ImageView icon = layout.findViewById(R.id.native_icon_image);
        TextView title = layout.findViewById(R.id.native_title);
        TextView body = layout.findViewById(R.id.native_text);
        ImageView primaryImage = layout.findViewById(R.id.native_main_image);
        // Field names differ from content: the sponsored text view shows the install count, and
        // the category view shows the category.
        TextView rating = layout.findViewById(R.id.native_sponsored_text_view);
        Button ctaButton = layout.findViewById(R.id.native_cta);
        TextView price = layout.findViewById(R.id.native_category_text);
        // Init the Native Ad UI Components
        icon.setImageBitmap(adDetails.getSecondaryImageBitmap());
        primaryImage.setImageBitmap(adDetails.getImageBitmap());
        title.setText(adDetails.getTitle());
        body.setText(adDetails.getDescription());
        ctaButton.setText(adDetails.getCallToAction());
        price.setText(adDetails.getCategory());
        rating.setText(adDetails.getInstalls());

        // Register the call-to-action button for clicks
        adDetails.registerViewForInteraction(ctaButton);
        FrameLayout flContent = container.findViewById(R.id.flContent);
        // Without flContent the container becomes visible but its contents stay unchanged.
        if (flContent != null) {
            flContent.removeAllViews();
            flContent.addView(layout);
        }
    }

    @Override
    public NativeAdProvider load(Activity activity,NativeAdCallback callback) {
        // Each load replaces nativeAd, so show reads the latest request even while that request is
        // still pending.
        nativeAd = new StartAppNativeAd(activity);
        NativeAdPreferences  mNativeAdPreferences = new NativeAdPreferences()
                .setAdsNumber(1)                // Load one ad
                .setAutoBitmapDownload(true)     // Retrieve with the Ad all the images
                .setPrimaryImageSize(2);
        AdEventListener adListener = new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                ArrayList<NativeAdDetails> ads = nativeAd.getNativeAds();    // Get Native Ads list
                // A successful response with no ads is reported as a failure, so onLoaded always
                // means show has an entry.
                if (ads == null || ads.isEmpty()) {
                    if (callback != null) callback.onFailed("START IO EMPTY ADS");
                } else {
                    if (callback != null) callback.onLoaded(StartAppNativeAdProvider.this);
                    }
                }
            @Override
            public void onFailedToReceiveAd(Ad ad) {
                if (callback != null)callback.onFailed(ad.getErrorMessage());
                Log.e("StartioNative", "Error while loading Ad");
            }
        };
        nativeAd.loadAd(mNativeAdPreferences, adListener);
        return this;
    }
}
