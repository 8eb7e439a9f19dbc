package app.ui.actions

import app.home.NavFragment
import com.lanrivex.ff.tool.free.R
import com.lanrivex.ff.tool.free.fragments.SplashFragment

/**
 * Both callbacks navigate home, so the splash moves on whichever one fires.
 */
class SplashAdListener(private val fragment: SplashFragment) : h.h.b.c.a.l_2() {
    override fun a() {
        NavFragment.navigate(fragment, R.id.homeFragment)
    }

    override fun b(p0: h.h.b.c.a.a) {
        NavFragment.navigate(fragment, R.id.homeFragment)
    }
}
