package app.ui.actions

import ads.callbacks.ResultCallback
import ads.manager.AdManager
import ads.manager.OpenAdManager
import com.lanrivex.ff.tool.free.R
import com.lanrivex.ff.tool.free.fragments.SplashFragment
import com.squareup.okhttp.AdmobAppOpenManager
import com.squareup.okhttp.AdxAppOpenManager
import java.util.Objects

class SplashInitListener(private val fragment: SplashFragment) : ResultCallback<Any> {
    override fun onSuccess(data: Any) {
        // Any other result type throws ClassCastException before the app-open managers are
        // registered.
        data as h.h.b.c.a.v.a
        val adManager = AdManager.getInstance(fragment.requireContext())
        // Must be a SplashAdListener, so the home navigation is registered; another type throws.
        val adListener = fragment.splashAdListener as SplashAdListener
        Objects.requireNonNull(OpenAdManager.getInstance())
        // register the listener that continues to the home screen
        AdmobAppOpenManager.getInstance().fullScreenCallback = adListener
        AdxAppOpenManager.getInstance().fullScreenCallback = adListener
        adManager.initAppOpenManagers()
    }

    override fun onFailure(e: Exception) {
        // The app-open managers are registered on failure too, then the splash leaves.
        AdManager.getInstance(fragment.requireContext()).initAppOpenManagers()
        fragment.navigateTo(R.id.homeFragment)
    }
}
