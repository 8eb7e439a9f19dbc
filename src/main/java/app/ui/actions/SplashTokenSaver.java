/*
 * Copies an access token from config into two preference stores, then starts loading the main
 * native ad. The token is read through ConfigReader and written under PREF_TOKEN in TokenStore's
 * preferences and under PREF_ACCESS_TOKEN in a private file. Both writes use apply, so they are
 * committed asynchronously. The native load gets the fragment's load-native runnable wrapped in a
 * RunnableAdCallback.
 */
package app.ui.actions;

import android.content.Context;

import ads.manager.AdManager;
import ads.manager.NativeAdManager;
import ads.manager.RunnableAdCallback;
import app.callback.ConfigReader;
import app.session.TokenStore;
import com.lanrivex.ff.tool.free.FragmentLifecycleAwareProperties;
import com.lanrivex.ff.tool.free.MainActivity;
import com.lanrivex.ff.tool.free.fragments.SplashFragment;

public final class SplashTokenSaver implements Runnable {
    public final SplashFragment fragment;

    @Override
    public final void run() {
        SplashFragment fragment = this.fragment;
            String token = new ConfigReader().getLocalizedValue("access_token");
            TokenStore tokenStore = TokenStore.INSTANCE;

            TokenStore.prefs.edit().putString("PREF_TOKEN", token).apply();

            // requireContext throws if the fragment is detached, and by then the TokenStore write
            // has already been queued.
            Context context = fragment.requireContext();

            context.getSharedPreferences("ACCESS_PREFRENCE_XML", Context.MODE_PRIVATE).edit()
                    .putString("PREF_ACCESS_TOKEN", token).apply();
            AdManager adManager = AdManager.getInstance(fragment.requireContext());
            MainActivity activity = fragment.getMainActivity();
            FragmentLifecycleAwareProperties loadNativeProperty = fragment.loadNativeRunnable;
            // The runnable comes from a lifecycle-aware property and is passed on as it is, null
            // included.
            Runnable runnable = (Runnable) loadNativeProperty.getValue();
            NativeAdManager nativeAdManager = adManager.nativeAdManager;
            nativeAdManager.loadNativeAd(activity, "native_main", new RunnableAdCallback(nativeAdManager, runnable));
    }

    public SplashTokenSaver(SplashFragment fragment) {
        this.fragment = fragment;
    }
}
