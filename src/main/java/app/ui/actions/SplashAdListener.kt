package app.ui.actions

import com.lanrivex.ff.tool.free.R
import com.lanrivex.ff.tool.free.fragments.SplashFragment

/**
 * Both callbacks navigate home, so the splash moves on whichever one fires.
 */
class SplashAdListener(private val fragment: SplashFragment) : h.h.b.c.a.l_2() {
    override fun a() {
        fragment.navigateTo(R.id.homeFragment)
    }

    override fun b(p0: h.h.b.c.a.a) {
        fragment.navigateTo(R.id.homeFragment)
    }
}
