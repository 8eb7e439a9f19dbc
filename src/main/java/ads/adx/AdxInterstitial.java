/*
 * Wraps one interstitial ad: load requests it for the stored unit id and keeps the result in
 * interstitialAd, and show displays it only if that field is set. The load callbacks report
 * through the listener field, while show reports through the display listener passed to it.
 * interstitialAd is set on a successful load and cleared on a failed load or once the ad reports
 * being shown, so a new load is needed before the next show.
 */
package ads.adx;

import android.app.Activity;

import h.h.b.c.a.l_2;
import h.h.b.c.a.m_2;
import app.settings.model.b10;
import app.settings.model.xr;
import app.settings.model.yr;
import ads.api.InterstitialAdProvider;
import ads.api.InterstitialCallback;
import ads.api.InterstitialDisplayListener;
import ads.callbacks.AdLog;
import ads.manager.StringResolver;
import app.common.base.config.AppFlags;
import app.support.text.util.TextBuilder;

public class AdxInterstitial implements InterstitialAdProvider {

   /**
    * Read only by create, which swaps in the fixed interstitial id from DefaultAdUnitIds when test
    * ads are enabled.
    */
   public static final StringResolver adUnitIds;
   public h.h.b.c.a.u.c interstitialAd;
   public final String adUnitId;
   public InterstitialCallback listener;

   public AdxInterstitial(String adId) {
      this.adUnitId = adId;
   }

   /**
    * The id is replaced through resolveInterstitialId only when AppFlags.useTestAds is set;
    * otherwise it is used unchanged, including null.
    */
   public static AdxInterstitial create(String unitId) {
      if (AppFlags.useTestAds) {
         unitId = adUnitIds.resolveInterstitialId(unitId);
         return new AdxInterstitial(unitId);
      } else {
         return new AdxInterstitial(unitId);
      }
   }

   @Override
   public void show(Activity activity, final InterstitialDisplayListener listener) {
      // The display listener is called without a null check on every path, so it must be non-null;
      // with no loaded ad or no unit id it gets onDismissed at once, the same signal as a closed
      // ad.
      if (adUnitId != null && interstitialAd != null) {
         interstitialAd.d(activity);
         interstitialAd.b(new l_2() {
            @Override
            public void a() {
               AdLog.log("Adx", "AdxInterstitialAdvertisement onAdDismissedFullScreenContent ");
               listener.onDismissed();
            }

            @Override
            public void b(h.h.b.c.a.a adError) {
               listener.onError(adError.b);
            }

            @Override
            public void c() {
               AdLog.log("Adx", "AdxInterstitialAdvertisement onAdShowedFullScreenContent ");
               listener.onDisplayed();
               // Clearing here means a second show before a new load falls to the else branch and
               // reports onDismissed.
               AdxInterstitial.this.interstitialAd = null;
            }
         });
      } else {
         listener.onDismissed();
      }

   }

   @Override
   public InterstitialAdProvider load(Activity activity, final InterstitialCallback callback) {
      // Stored before the request so the callbacks read the field when they fire; calling load
      // again before an earlier request finishes sends that request's result to the newer
      // callback.
      this.listener = callback;
      // With a null unit id nothing is requested and no callback fires, but this is still
      // returned.
      if (this.adUnitId != null) {
         TextBuilder.logInfo(TextBuilder.start("AdxInterstitialAdvertisement load: "), this.adUnitId, "Adx");
         String adUnitId = this.adUnitId;
         xr builder = new xr();
         builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
         yr adRequest = new yr(builder);
         h.h.b.c.a.u.d_2 loadCallback = new h.h.b.c.a.u.d_2() {
            @Override
            public void a(m_2 error) {
               AdxInterstitial.this.interstitialAd = null;
               if (AdxInterstitial.this.listener != null) {
                  AdxInterstitial.this.listener.onFailed(error.b);
               }

               TextBuilder.logInfo(TextBuilder.start("AdmobInterstitialAdvertisement onAdFailedToLoad: "), error.b, "Adx");
            }

            @Override
            public void b(Object result) {
               h.h.b.c.a.u.c ad = (h.h.b.c.a.u.c)result;
               AdxInterstitial.this.interstitialAd = ad;
               if (AdxInterstitial.this.listener != null) {
                  AdxInterstitial.this.listener.onLoaded(AdxInterstitial.this);
               }

               TextBuilder.logInfo(TextBuilder.start("AdmobInterstitialAdvertisement onAdLoaded: "), AdxInterstitial.this.adUnitId, "Adx");
            }
         };
         h.g.a.b.a.e_2.g(activity, "Context cannot be null.");
         h.g.a.b.a.e_2.g(adUnitId, "AdUnitId cannot be null.");
         h.g.a.b.a.e_2.g(loadCallback, "LoadCallback cannot be null.");
         (new b10<>(activity, adUnitId)).e(adRequest, loadCallback);
      }

      return this;
   }

   static {
      adUnitIds = DefaultAdUnitIds.getInstance();

   }
}
