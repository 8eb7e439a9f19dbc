/*
 * Loads one native ad for the stored unit id and later binds it into a TemplateView. load builds a
 * loader, registers a success callback that keeps the ad in nativeAd, a failure callback that
 * forwards error.b, and fixed ad options, then sends a request and returns this. show reads
 * several strings, a rating and an icon from the ad, puts them into the template's primary,
 * secondary, call-to-action, body, rating and icon views, and registers those views with the
 * NativeAdView before attaching the ad to it.
 */
package ads.adx;

import android.app.Activity;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanrivex.ff.tool.free.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzblw;
import com.squareup.okhttp.TemplateView;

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
import app.settings.model.xr;
import app.settings.model.yr;
import app.settings.model.z60;
import ads.api.NativeAdCallback;
import ads.api.NativeAdProvider;
import ads.callbacks.AdLog;
import ads.manager.StringResolver;
import app.support.text.util.TextBuilder;

import java.util.Objects;

public class AdxNative implements NativeAdProvider {

   public static final StringResolver adUnitIds;
   public final String adUnitId;
   /**
    * Holds the last successfully loaded ad; show reads it and nothing in this class clears it.
    */
   public h.h.b.c.a.b0.b nativeAd;

   public AdxNative(String adUnitId) {
      this.adUnitId = adUnitId;
   }

   @Override
   public void show(TemplateView template) {
      try {
         String tagline = "";
         // show does nothing until both the unit id and a loaded ad are present; any exception
         // while binding is caught and printed, which can leave the template partly filled.
         boolean should = this.adUnitId != null && this.nativeAd != null;
         if (should) {
            AdLog.log("Adx", "AdxNativeAdvertisement show: ");
            h.h.b.c.a.b0.b nativeAd = this.nativeAd;
            String store = nativeAd.c();
            h.h.b.c.a.b0.b nativeAd2 = this.nativeAd;
            String advertiser = nativeAd2.a();
            x60 nativeAd3 = (x60)this.nativeAd;
            String headline;
            try {
               // Each of these three reads has its own RemoteException handler, so a failed read
               // leaves that string null and binding goes on with the others.
               headline = nativeAd3.a.c();
            } catch (RemoteException e) {
               h.h.b.c.c.k.e_2.v3("", e);
               headline = null;
            }
            x60 nativeAd4 = (x60)this.nativeAd;
            String body;
            try {
               body = nativeAd4.a.h();
            } catch (RemoteException e) {
               h.h.b.c.c.k.e_2.v3("", e);
               body = null;
            }
            x60 nativeAd5 = (x60)this.nativeAd;
            String cta = null;
            try {
               cta = nativeAd5.a.i();
            } catch (RemoteException e) {
               h.h.b.c.c.k.e_2.v3("", e);
            }
            h.h.b.c.a.b0.b nativeAd6 = this.nativeAd;
            Double starRating = nativeAd6.b();
            x60 nativeAd7 = (x60)this.nativeAd;
            w60 icon = nativeAd7.c;
            // Either view may be absent from the template layout; without native_ad_view the texts
            // are still set, but no view is registered and setNativeAd is never called.
            com.google.android.gms.ads.nativead.NativeAdView googleNativeAdView =(NativeAdView)template.findViewById(R.id.native_ad_view);
            com.google.android.gms.ads.nativead.MediaView mediaView = (MediaView)template.findViewById(R.id.media_view);
            if (googleNativeAdView != null) {
               googleNativeAdView.setCallToActionView(template.ctaView);
               googleNativeAdView.setHeadlineView(template.primaryView);
               if (mediaView != null) {
                  googleNativeAdView.setMediaView(mediaView);
               }
            }

            TextView secondaryView = template.secondaryView;
            if (secondaryView != null) {
               // Made visible here, then hidden again below when a positive rating takes its
               // place.
               secondaryView.setVisibility(View.VISIBLE);
            }

            // Tagline source: store text when the template reports store-only content,
            // otherwise the advertiser if non-empty, else it stays an empty string.
            if (template.hasOnlyStore(this.nativeAd)) {
               // The secondary view is registered as the store or advertiser view even when a
               // rating later hides it.
               if (googleNativeAdView != null) googleNativeAdView.setStoreView(template.secondaryView);
               tagline = store;
            } else if (!TextUtils.isEmpty(advertiser)) {
               if (googleNativeAdView != null) googleNativeAdView.setAdvertiserView(template.secondaryView);
               tagline = advertiser;
            }

            TextView primaryView = template.primaryView;
            if (primaryView != null) {
               primaryView.setText(headline);
            }

            TextView ctaView = template.ctaView;
            if (ctaView != null) {
               ctaView.setText(cta);
            }

            // A positive rating replaces the tagline: for 4.5 the tagline view goes GONE and the
            // bar shows 4.5 with max 5; for null or 0.0 the tagline text is shown and the bar goes
            // GONE.
            if (starRating != null && starRating > 0) {
               TextView taglineView = template.secondaryView;
               if (taglineView != null) {
                  taglineView.setVisibility(View.GONE);
               }

               RatingBar ratingBar = template.ratingBar;
               if (ratingBar != null) {
                  ratingBar.setVisibility(View.VISIBLE);
               }

               ratingBar = template.ratingBar;
               if (ratingBar != null) {
                  ratingBar.setMax(5);
                  ratingBar.setRating(starRating.floatValue());
               }

               if (googleNativeAdView != null) {
                  ratingBar = template.ratingBar;
                  if (ratingBar != null) {
                     googleNativeAdView.setStarRatingView(ratingBar);
                  }
               }
            } else {
               TextView taglineView = template.secondaryView;
               if (taglineView != null) {
                  // tagline is still the empty string here when neither store-only content nor a
                  // non-empty advertiser applied, so the view shows blank text.
                  taglineView.setText(tagline);
               }

               taglineView = template.secondaryView;
               if (taglineView != null) {
                  taglineView.setVisibility(View.VISIBLE);
               }

               RatingBar ratingBar = template.ratingBar;
               if (ratingBar != null) {
                  ratingBar.setVisibility(View.GONE);
               }
            }

            if (icon != null) {
               ImageView iconView = template.iconView;
               if (iconView != null) {
                  iconView.setVisibility(View.VISIBLE);
               }

               iconView = template.iconView;
               if (iconView != null) {
                  iconView.setImageDrawable(icon.b_3);
               }
            } else {
               ImageView iconView = template.iconView;
               if (iconView != null) {
                  iconView.setVisibility(View.GONE);
               }
            }

            TextView bodyView = template.bodyView;
            if (bodyView != null) {
               bodyView.setText(body);
               if (googleNativeAdView != null) {
                  googleNativeAdView.setBodyView(template.bodyView);
               }
            }

            if (googleNativeAdView != null) {
               // Called last, after every set...View call, so all asset views are already
               // registered when the ad is attached.
               googleNativeAdView.setNativeAd(this.nativeAd);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public NativeAdProvider load(final Activity activity, final NativeAdCallback listener) {
      TextBuilder.logInfo(TextBuilder.start("AdxNativeAdvertisement load: "), this.adUnitId, "Adx");
      // The unit id is not null-checked here, as it is in the other providers, and is passed as it
      // stands to the loader.
      String adUnitId = this.adUnitId;
      h.g.a.b.a.e_2.g(activity, "context cannot be null");
      mp clientFactory = op.a.c;
      u30 adapterFactory = new u30();
      Objects.requireNonNull(clientFactory);
      fq adLoader = (fq) (new gp(clientFactory, activity, adUnitId, adapterFactory)).d(activity, false);
      // listener may be null here and in the failure callback; both check it, so load can run
      // without a listener.
      h.h.b.c.a.b0.b.c callback = new h.h.b.c.a.b0.b.c() {
         @Override
         public void a(h.h.b.c.a.b0.b ad) {
            // When the activity is already destroyed, i0 is called on the ad, which is neither
            // kept nor reported to the listener.
            if (activity != null) {
               boolean destroyed = activity.isDestroyed();
               if (destroyed) {
                  x60 loadedAd = (x60) ad;

                  try {
                     loadedAd.a.i0();
                  } catch (RemoteException e) {
                     h.h.b.c.c.k.e_2.v3("", e);
                  }
                  return;
               }
            }

            // A later successful load replaces any earlier ad held in nativeAd.
            AdxNative.this.nativeAd = ad;
            if (listener != null) {
               listener.onLoaded(AdxNative.this);
            }

            TextBuilder.logInfo(TextBuilder.start("AdxNativeAdvertisement onNativeLoaded: "), AdxNative.this.adUnitId, "Adx");
         }
      };

      // Each registration below catches and logs its own RemoteException, so a failed step still
      // lets the request go out without that listener or those options.
      try {
         adLoader.N2(new z60(callback));
      } catch (RemoteException e) {
          h.h.b.c.c.k.e_2.M3("Failed to add google native ad listener", e);
      }

      h.h.b.c.a.c adListener = new h.h.b.c.a.c() {
         @Override
         public void c(m_2 error) {
            if (listener != null) {
               // Failure only notifies and logs; nativeAd keeps whatever an earlier load stored,
               // so show can still bind it.
               listener.onFailed(error.b);
            }

            TextBuilder.logInfo(TextBuilder.start("AdxNativeAdvertisement onNativeFailed: "), error.b, "Adx");
         }
      };

      try {
         adLoader.S2(new jo(adListener));
      } catch (RemoteException e) {
          h.h.b.c.c.k.e_2.M3("Failed to set AdListener.", e);
      }

      try {
         adLoader.p1(new zzblw( 4, false, -1, false, 1,null , false, 0));
      } catch (RemoteException e) {
          h.h.b.c.c.k.e_2.M3("Failed to specify native ad options", e);
      }

      h.h.b.c.a.e_2 adLoader2;

      try {
         // If building from the loader fails, a fallback made from ls and ms is used, so adLoader2
         // is never null when the request is sent.
         adLoader2 = new h.h.b.c.a.e_2(activity, adLoader.c(), qo.a);
      } catch (RemoteException e) {
          h.h.b.c.c.k.e_2.v3("Failed to build AdLoader.", e);
         adLoader2 = new h.h.b.c.a.e_2(activity, new ls(new ms()), qo.a);
      }

      xr builder =     new xr();
      // The same fixed string is added to builder.d as in the banner, interstitial and reward
      // requests.
      builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
      yr request = new yr(builder);
      adLoader2.a(request);
      return this;
   }

   static {
      adUnitIds = DefaultAdUnitIds.getInstance();
   }
}
