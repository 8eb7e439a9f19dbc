/*
 * Loads a Facebook Audience Network native ad and renders it into a TemplateView. load replaces
 * the held ad with a new request. On success its listener keeps the loaded ad, starts its media
 * download and reports this provider; on error it clears the ad and reports the message. show
 * rebuilds the template from scratch: it inflates the Facebook template, adds the layout named by
 * facebookLayoutId and the ad options view, fills the text views, and registers the title and
 * button for clicks.
 */
package ads.facebook;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.lanrivex.ff.tool.free.R;
import com.squareup.okhttp.TemplateView;

import ads.api.NativeAdCallback;
import ads.api.NativeAdProvider;
import ads.callbacks.AdLog;
import ads.manager.StringResolver;

import java.util.ArrayList;
import java.util.List;

public class FacebookNativeAd implements NativeAdProvider {


    public FacebookNativeAd(String placementId) {
        this.placementId = placementId;
    }


    @Override
    public void show(TemplateView templateView) {
        // Returns without drawing when no ad is held, such as before load, after an error, or with
        // no placement id.
        if (placementId == null || nativeAd == null) {
            return;
        }
        AdLog.log("Facebook", "FacebookNativeAdvertisement show: ");

        // Releases views the ad was registered with before, since the template is about to be
        // cleared and registered again.
        nativeAd.unregisterView();
        templateView.removeAllViews();
        // Inflates the Facebook template straight into the template view, which becomes its
        // parent.
        LayoutInflater vi = (LayoutInflater) templateView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        vi.inflate(R.layout.facebook_template, templateView);

        // attachToRoot is false so that the view is added once, by addView, to the Facebook
        // container rather than to the template root.
        View clView = LayoutInflater.from(templateView.getContext()).inflate(templateView.facebookLayoutId, templateView, false);
        templateView.getFacebookLayout().addView(clView);
        LinearLayout adChoicesContainer = templateView.findViewById(R.id.ad_choices_container);
        // The options view goes at index 0 of a cleared container, so repeated shows don't stack
        // copies.
        AdOptionsView adOptionsView = new AdOptionsView(templateView.getContext(), nativeAd, templateView.getFacebookLayout());
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = templateView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = templateView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = templateView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = templateView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = templateView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = templateView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = templateView.findViewById(R.id.native_ad_call_to_action);
        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE, not GONE, keeps the button's space in the layout when there is no call to
        // action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and button are clickable; the media and icon views are passed separately
        // when registering.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(templateView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    public final String placementId;
    public static final StringResolver placementIds = PlacementIdProvider.getInstance();

    public NativeAd nativeAd;

    @Override
    public NativeAdProvider load(Activity activity, NativeAdCallback callback) {
        AdLog.log("Facebook", "FacebookNativeAdvertisement load: " + this.placementId);

        // Each load replaces the held ad, so an ad from an earlier load is no longer shown.
        nativeAd = new NativeAd(activity, this.placementId);
        AdLog.beforeAdLoad();
        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                FacebookNativeAd.this.nativeAd = null;
                if (callback != null) {
                    callback.onFailed(adError.getErrorMessage());
                }
                AdLog.log("Facebook", "FacebookNativeAdvertisement onError: " + FacebookNativeAd.this.placementId);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (ad instanceof NativeAd) {
                    FacebookNativeAd.this.nativeAd = (NativeAd) ad;
                    // The media download starts right after load; onMediaDownloaded is ignored, so
                    // show does not wait for it.
                    FacebookNativeAd.this.nativeAd.downloadMedia();
                }
                // The callback fires even when the loaded ad is not a NativeAd; the held ad is
                // then still the one built in load.
                if (callback != null) {
                    callback.onLoaded(FacebookNativeAd.this);
                }
                AdLog.log("Facebook", "FacebookNativeAdvertisement onNativeLoaded: " + FacebookNativeAd.this.placementId);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }
        };
        this.nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
        return this;
    }
}
