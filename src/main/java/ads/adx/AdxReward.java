/*
 * Loads a rewarded ad for the stored unit id and shows it with full-screen callbacks that report
 * to the show callback. load stores its callback in listener and, when the id is non-null,
 * requests the ad; the load callbacks set or clear rewardedAd and notify listener. show needs a
 * loaded ad: it attaches the full-screen callback, then passes act and a RewardEarnedListener
 * wrapping the receiver to the ad's b.
 */
package ads.adx;

import android.app.Activity;
import android.util.Log;

import h.h.b.c.a.l_2;
import h.h.b.c.a.m_2;
import app.settings.model.la0;
import app.settings.model.xr;
import app.settings.model.yr;
import ads.api.RewardReceiver;
import ads.api.RewardShowCallback;
import ads.api.RewardedAdCallback;
import ads.api.RewardedAdProvider;
import ads.manager.RewardAdManager;
import ads.manager.StringResolver;
import app.support.text.util.TextBuilder;

/**
 * Loads and shows one rewarded ad; rewardedAd is null until a load succeeds and again once the ad
 * is shown or a load fails.
 */
public class AdxReward implements RewardedAdProvider {
    public static final StringResolver adUnitIds;
    public h.h.b.c.a.d0.b rewardedAd;
    public RewardedAdCallback listener;
    public final String adUnitId;

    public AdxReward(String adId) {
        this.adUnitId = adId;
    }


    @Override
    public RewardedAdProvider load(Activity context,final RewardedAdCallback reward) {
        // Set before the request, so a repeated load redirects a pending request's result to the
        // newest callback.
        this.listener = reward;
        // A null unit id skips the request, so no callback ever fires, and this is still returned.
        if (this.adUnitId != null) {
            TextBuilder.logInfo(TextBuilder.start("AdxRewardAdvertisement load: "), this.adUnitId, "Adx");
            String adUnitId = this.adUnitId;
            xr builder = new xr();
            builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            yr adRequest = new yr(builder);
            h.h.b.c.a.d0.c loadCallback = new h.h.b.c.a.d0.c() {
                @Override
                public void a(m_2 error) {
                    // Clearing on failure makes isLoaded false even if an earlier ad had loaded.
                    AdxReward.this.rewardedAd = null;
                    if (AdxReward.this.listener != null) {
                        AdxReward.this.listener.onFailed(error.b);
                    }

                    TextBuilder.logInfo(TextBuilder.start("AdxRewardAdvertisement onAdFailedToLoad: "), error.b, "Adx");
                }

                @Override
                public void b(Object result) {
                    h.h.b.c.a.d0.b ad = (h.h.b.c.a.d0.b)result;
                    AdxReward.this.rewardedAd = ad;
                    if (AdxReward.this.listener != null) {
                        AdxReward.this.listener.onLoaded(AdxReward.this);
                    }

                    TextBuilder.logInfo(TextBuilder.start("AdxRewardAdvertisement onAdLoaded: "), AdxReward.this.adUnitId, "Adx");
                }
            };
            h.g.a.b.a.e_2.g(context, "Context cannot be null.");
            h.g.a.b.a.e_2.g(adUnitId, "AdUnitId cannot be null.");
            h.g.a.b.a.e_2.g(loadCallback, "LoadCallback cannot be null.");

            (new la0(context, adUnitId)).c(adRequest, loadCallback);

        }

        return this;
    }

    @Override
    public void show(Activity act,final RewardShowCallback callback, RewardReceiver receiver) {
        if (this.adUnitId != null && this.rewardedAd != null) {

            // As with the interstitial, rewardedAd is cleared once shown, so isLoaded turns false
            // until a load succeeds again.
            this.rewardedAd.a(new l_2() {
                // These callbacks cast callback to RewardAdManager.RewardAdCallback for
                // onDismissed and onShowFailed, so a non-null callback must be of that type; a
                // null one is skipped.
                @Override
                public void a() {
                    if (callback != null) {
                        ((RewardAdManager.RewardAdCallback)callback).onDismissed();
                    }

                }

                @Override
                public void b(h.h.b.c.a.a adError) {
                    if (callback != null) {
                        ((RewardAdManager.RewardAdCallback)callback).onShowFailed(adError.b);
                    }

                }

                @Override
                public void c() {
                    AdxReward.this.rewardedAd = null;
                    if (callback != null) {
                        callback.onShown();
                    }

                }
            });
            // receiver may be null, in which case the RewardEarnedListener records nothing.
            this.rewardedAd.b(act, new RewardEarnedListener(receiver));
       } else {
            // Unlike the overrides above, this path has no null check, so callback must be a
            // non-null RewardAdManager.RewardAdCallback whenever no ad is loaded or the unit id is
            // null.
            RewardAdManager.RewardAdCallback rewardCallback = (RewardAdManager.RewardAdCallback)callback;
            rewardCallback.onAdShowError("Rewrard item does not init");
            Log.d("THRewardManagement", "onAdFailedToShowFullScreenContent: ");
        }

    }

    @Override
    public boolean isLoaded()
    {
        // True only from a successful load until the ad is shown or a load fails.
        return this.rewardedAd != null;}

    static {
        adUnitIds = DefaultAdUnitIds.getInstance();
    }
}
