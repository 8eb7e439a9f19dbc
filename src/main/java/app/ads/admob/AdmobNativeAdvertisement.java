/*
 * Loads one native ad and binds it into a TemplateView. load builds a loader for adUnitId with a
 * NativeLoadListener, which stores the delivered ad in nativeAd and reports onLoaded, and an ad
 * listener that reports failures, then sends a request from AdmobRequestBuilder. show reads the
 * stored ad's texts, rating and icon, writes them into the template's views, registers those views
 * with the NativeAdView and then attaches nativeAd to it. show does nothing until nativeAd has
 * been set, so it depends on a completed load.
 */
package app.ads.admob;

import android.app.Activity;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import com.lanrivex.ff.tool.free.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzblw;
import com.squareup.okhttp.TemplateView;

import ads.api.NativeAdCallback;
import ads.api.NativeAdProvider;
import ads.callbacks.AdLog;
import ads.manager.StringResolver;
import h.h.b.c.a.m_2;
import app.settings.model.fq;
import app.settings.model.gp;
import app.settings.model.jo;
import app.settings.model.ls;
import app.settings.model.mp;
import app.settings.model.ms;
import app.settings.model.op;
import app.settings.model.qo;
import app.settings.model.u30;
import app.settings.model.w60;
import app.settings.model.x60;
import app.settings.model.yr;
import app.settings.model.z60;

public class AdmobNativeAdvertisement implements NativeAdProvider {
    public static final StringResolver unitIds = TestAdUnitIds.getInstance();

    public final String adUnitId;
    /**
     * Written from outside by NativeLoadListener when a load succeeds; this class never clears it,
     * so show keeps binding the last delivered ad.
     */
    public h.h.b.c.a.b0.b nativeAd;

    public AdmobNativeAdvertisement(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public void show(TemplateView template) {
        try {
            // Without a unit id or a delivered ad the whole binding is skipped and the template is
            // left untouched.
            boolean showAd = adUnitId != null && nativeAd != null;
            if (showAd) {
                AdLog.log("Admob", "AdmobNativeAdvertisement show: ");
                String store = nativeAd.c();
                String advertiser = nativeAd.a();
                // Headline, body and call-to-action text are each read in their own try, so a
                // RemoteException leaves only that one text null and the rest of the binding still
                // goes ahead.
                String headline;
                try {
                    headline = ((x60) nativeAd).a.c();
                } catch (RemoteException e) {
                    h.h.b.c.c.k.e_2.v3("", e);
                    headline = null;
                }
                String body;
                try {
                    body = ((x60) nativeAd).a.h();
                } catch (RemoteException e) {
                    h.h.b.c.c.k.e_2.v3("", e);
                    body = null;
                }
                String ctaText = null;
                try {
                    ctaText = ((x60) nativeAd).a.i();
                } catch (RemoteException e) {
                    h.h.b.c.c.k.e_2.v3("", e);
                }
                // A null or non-positive rating selects the text branch below; a positive one
                // replaces the secondary text with the rating bar.
                Double starRating = nativeAd.b();
                w60 icon = ((x60) nativeAd).c;

                // Either lookup may return null when the template layout lacks that id; every
                // later use checks for null, so texts are still written but no views are
                // registered.
                NativeAdView adView = (NativeAdView) template.findViewById(R.id.native_ad_view);
                MediaView mediaView = (MediaView) template.findViewById(R.id.media_view);

                if (adView != null) {
                    adView.setCallToActionView(template.ctaView);

                    adView.setHeadlineView(template.primaryView);

                    if (mediaView != null) {
                        adView.setMediaView(mediaView);
                    }
                }
                // Set other ad assets.
                if (template.secondaryView != null) {
                    template.secondaryView.setVisibility(View.VISIBLE);
                }

                String secondaryText = "";
                // When template.hasOnlyStore(nativeAd) is true, the store text is used.
                // Otherwise the advertiser is used if not empty, or else an empty string.
                if (template.hasOnlyStore(nativeAd)) {
                    // The secondary view is registered as store or advertiser view to match the
                    // text that will fill it.
                    if (adView != null) adView.setStoreView(template.secondaryView);
                    secondaryText = store;
                } else if (!TextUtils.isEmpty(advertiser)) {
                    if (adView != null) adView.setAdvertiserView(template.secondaryView);
                    secondaryText = advertiser;
                }

                if (template.primaryView != null) {
                    template.primaryView.setText(headline);
                }
                if (template.ctaView != null) {
                    template.ctaView.setText(ctaText);
                }

                // Set the secondary view to be the star rating if available.
                if (starRating != null && starRating > 0) {
                    // Example: a rating of 4.5 hides the secondary text, shows the bar with max 5
                    // and sets 4.5 stars, so the store or advertiser text chosen above is not
                    // displayed.
                    if (template.secondaryView != null) {
                        template.secondaryView.setVisibility(View.GONE);
                    }
                    if (template.ratingBar != null) {
                        template.ratingBar.setVisibility(View.VISIBLE);
                    }
                    if (template.ratingBar != null) {
                        template.ratingBar.setMax(5);
                        template.ratingBar.setRating(starRating.floatValue());
                    }
                    if (adView != null) {
                        if (template.ratingBar != null) {
                            adView.setStarRatingView(template.ratingBar);
                        }
                    }
                } else {
                    // Rating null, 0 or below: the chosen secondary text, possibly empty, is shown
                    // and the rating bar hidden.
                    if (template.secondaryView != null) {
                        template.secondaryView.setText(secondaryText);
                    }
                    if (template.secondaryView != null) {
                        template.secondaryView.setVisibility(View.VISIBLE);
                    }
                    if (template.ratingBar != null) {
                        template.ratingBar.setVisibility(View.GONE);
                    }
                }


                // The icon view is shown only when the ad supplies an icon; otherwise it is hidden
                // so an image from an earlier ad is not visible.
                if (icon != null) {
                    if (template.iconView != null) {
                        template.iconView.setVisibility(View.VISIBLE);
                    }
                    if (template.iconView != null) {
                        template.iconView.setImageDrawable(icon.b_3);
                    }
                } else {
                    if (template.iconView != null) {
                        template.iconView.setVisibility(View.GONE);
                    }
                }

                if (template.bodyView != null) {
                    template.bodyView.setText(body);
                    if (adView != null) {
                        adView.setBodyView(template.bodyView);
                    }
                }

                // Assign native ad object to the native view.
                if (adView != null) {
                    adView.setNativeAd(nativeAd);
                }
            }
        } catch (Exception e) {
            // Any exception during binding is only printed, which can leave the template partly
            // filled.
            e.printStackTrace();
        }
    }

    @Override
    public NativeAdProvider load(Activity activity, NativeAdCallback callback) {
        AdLog.log("Admob", "AdmobNativeAdvertisement load: " + adUnitId);
        h.g.a.b.a.e_2.g(activity, "context cannot be null");

        mp mp = op.a.c;
        u30 builder = new u30();
        fq ql = (fq) new gp(mp, activity, adUnitId, builder).d(activity, false);
        // The listener holds this instance so it can store the delivered ad in nativeAd before
        // calling callback.onLoaded.
        NativeLoadListener nativeLoadListener = new NativeLoadListener(this, callback);
        // Each of the three registrations below has its own try, so a RemoteException only logs
        // and loading continues without that part.
        try {
            ql.N2(new z60(nativeLoadListener));
        } catch (RemoteException e) {
            h.h.b.c.c.k.e_2.M3("Failed to add google native ad listener", e);
        }
        // Listen for other ad events.
        h.h.b.c.a.c adListener = new h.h.b.c.a.c() {
            // Only failure is overridden here; success is reported by NativeLoadListener, and with
            // a null callback a failure only produces the log line.
            @Override
            public void c(m_2 error) {
                if (callback != null) {
                    callback.onFailed(error.b);
                }
                AdLog.log("Admob", "AdmobNativeAdvertisement onNativeFailed: " + error.b);
            }
        };
        try {
            ql.S2(new jo(adListener));
        } catch (RemoteException e) {
            h.h.b.c.c.k.e_2.M3("Failed to set AdListener.", e);
        }
        //Specifies a NativeAdOptions for this native ad.
        try {
            ql.p1(new zzblw(4, false, -1, false, 1, null, false, 0));
        } catch (RemoteException e) {
            h.h.b.c.c.k.e_2.M3("Failed to specify native ad options", e);
        }
        h.h.b.c.a.e_2 adLoader = null;
        try {
            // If building the loader throws RemoteException, a fallback loader around a fresh ms
            // is built instead, so adLoader is never null when the request is sent.
            adLoader = new h.h.b.c.a.e_2(activity, ql.c(), qo.a);
        } catch (RemoteException e) {
            h.h.b.c.c.k.e_2.v3("Failed to build AdLoader.", e);
            ms aqRemoteNull = new ms();
            adLoader = new h.h.b.c.a.e_2(activity, new ls(aqRemoteNull), qo.a);
        }
        h.h.b.c.a.f_2.a requestBuilder = new AdmobRequestBuilder();
        adLoader.a(new yr(requestBuilder.a_4));
        // Returns at once; completion is signalled only through the callback or the listeners.
        return this;
    }
}
