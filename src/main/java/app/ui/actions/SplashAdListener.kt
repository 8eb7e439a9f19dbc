package app.ui.actions

import androidx.navigation.fragment.NavHostFragment
import com.lanrivex.ff.tool.free.R
import com.lanrivex.ff.tool.free.fragments.SplashFragment

/**
 * Both callbacks navigate home, so the splash moves on whichever one fires. The open-ad managers
 * keep this listener until Home's view goes, so an ad shown later (on a return to the foreground)
 * must not open Home again: only the splash moves on.
 */
class SplashAdListener(private val fragment: SplashFragment) : h.h.b.c.a.l_2() {
    override fun a() {
        if (onSplash()) fragment.navigateTo(R.id.homeFragment)
    }

    override fun b(p0: h.h.b.c.a.a) {
        if (onSplash()) fragment.navigateTo(R.id.homeFragment)
    }

    private fun onSplash() = NavHostFragment.findNavController(fragment).currentDestination?.id == R.id.splashFragment
}
