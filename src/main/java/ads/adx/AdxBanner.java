/*
 * Builds a banner view for an activity from a fixed size and unit id, and attaches a callback that
 * logs each event and forwards failures to the caller's listener. createView is the only entry
 * point, and a null unit id yields no view at all.
 */
package ads.adx;

import android.app.Activity;
import android.view.View;

import h.h.b.c.a.g_2;
import h.h.b.c.a.k_2;
import h.h.b.c.a.m_2;
import app.settings.model.xr;
import app.settings.model.yr;
import ads.api.AdCallback;
import ads.api.BannerAdProvider;
import ads.callbacks.AdLog;
import ads.manager.AdLoadListener;
import ads.manager.StringResolver;
import app.support.text.util.TextBuilder;

import java.util.Objects;

public class AdxBanner implements BannerAdProvider {

   public static final StringResolver adUnitIds;
   public final g_2 adSize;
   public final String adUnitId;

   public  AdxBanner(g_2 size, String unitId) {
      this.adSize = size;
      this.adUnitId = unitId;
   }

   @Override
   public View createView(Activity activity, final AdCallback listener) {
      // Stays null when adUnitId is null, so callers must handle a null view, and no callback is
      // ever attached in that case.
      View rs = null;
      if (adUnitId != null) {
         k_2 adView = new h.h.b.c.a.u.b(activity);
         adView.setAdSize(adSize);
         adView.setAdUnitId(adUnitId);
         h.h.b.c.a.c callback = new h.h.b.c.a.c() {
            @Override
            public void c(m_2 error) {
               TextBuilder.logInfo(TextBuilder.start("AdxBannerAdvertisement onAdFailedToLoad: "), error.b, "Adx");
               // listener may be null; when present it is cast to AdLoadListener, so any non-null
               // listener passed to createView must be one.
               if (listener != null) {
                  ((AdLoadListener)listener).onFailed(error.b);
               }

            }

            @Override
            public void e() {
               AdLog.log("Adx", "AdxBannerAdvertisement onAdLoaded: ");
               if (listener != null) {
                  Objects.requireNonNull((AdLoadListener)listener);
               }

            }
         };
         adView.setAdListener(callback);
         xr builder =  new xr();
         builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
         yr built = new yr(builder);
         adView.a.d(built);
         rs = adView;
      }
      return rs;
   }

   static {
      adUnitIds = DefaultAdUnitIds.getInstance();
   }
}
