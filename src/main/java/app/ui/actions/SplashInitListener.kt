package app.ui.actions

import ads.callbacks.ResultCallback
import ads.manager.AdManager
import ads.manager.OpenAdManager
import com.lanrivex.ff.tool.free.R
import com.lanrivex.ff.tool.free.fragments.SplashFragment
import com.squareup.okhttp.Cache
import com.squareup.okhttp.Call
import java.util.Objects

class SplashInitListener(private val fragment: SplashFragment) : ResultCallback<Any> {
    override fun onSuccess(data: Any) {
        // Any other result type throws ClassCastException before caches are initialised.
        data as h.h.b.c.a.v.a
        val adManager = AdManager.getInstance(fragment.requireContext())
        // Must be a SplashAdListener, so the home navigation is registered; another type throws.
        val adListener = fragment.splashAdListener as SplashAdListener
        Objects.requireNonNull(OpenAdManager.getInstance())
        // register the listener that continues to the home screen
        Cache.i().i = adListener
        Call.i().i = adListener
        adManager.initCaches()
    }

    override fun onFailure(e: Exception) {
        // Caches are initialised on failure too, then the splash leaves.
        AdManager.getInstance(fragment.requireContext()).initCaches()
        fragment.navigateTo(R.id.homeFragment)
    }
}
