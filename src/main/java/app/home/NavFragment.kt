package app.home

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import ads.manager.AdManager
import com.lanrivex.ff.tool.free.MainActivity
import com.squareup.okhttp.TemplateView
import app.nav.anim.AnimNavigator
import support.navigation.options.NavOptionsFactory

open class NavFragment(@LayoutRes resId: Int) : Fragment(resId) {

    /**
     * Holds no state, so one shared instance gives every navigateTo the slide animations.
     */
    class SlideNavOptions : (AnimNavigator) -> Unit {
        override fun invoke(navigator: AnimNavigator) {
            navigator.configureAnim(SlideAnimBuilder.instance)
        }

        companion object {
            val instance = SlideNavOptions()
        }
    }

    fun getMainActivity(): MainActivity? {
        // Null whenever e() does not return a MainActivity.
        return e() as? MainActivity
    }

    /**
     * args may be null; the slide options apply to every navigateTo call.
     */
    fun navigateTo(@IdRes id: Int, args: Bundle? = null) {
        NavHostFragment.findNavController(this)
            .navigate(id, args, NavOptionsFactory.build(SlideNavOptions.instance))
    }

    fun navigateUp() {
        val nav = NavHostFragment.findNavController(this)
        nav.f()
    }

    /**
     * The activity passed is null when the host is not MainActivity.
     */
    fun showTemplate(view: TemplateView, configKey: String) {
        AdManager.getInstance(v0()).showTemplate(getMainActivity(), configKey, view)
    }
}
