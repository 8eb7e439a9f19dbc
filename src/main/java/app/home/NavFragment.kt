/*
 * Base fragment, inflating the given layout, that gives subclasses navigation helpers and ad
 * template display. navigateTo wraps the shared SlideNavOptions, which applies SlideAnimBuilder,
 * so every forward move and its later pop use the same slide animations.
 */
package app.home

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import ads.manager.AdManager
import com.lanrivex.ff.tool.free.MainActivity
import com.squareup.okhttp.TemplateView

open class NavFragment(@LayoutRes resId: Int) : Fragment(resId) {

    class SlideNavOptions : (NavOptionsBuilder) -> Unit {
        override fun invoke(navigator: NavOptionsBuilder) {
            navigator.anim(SlideAnimBuilder.instance)
        }

        companion object {
            val instance = SlideNavOptions()
        }
    }

    // Null whenever activity is not a MainActivity.
    val mainActivity: MainActivity?
        get() = activity as? MainActivity

    /**
     * findNavController throws if this fragment is not inside a NavHostFragment; args may be null
     * when the destination needs none.
     */
    fun navigateTo(@IdRes id: Int, args: Bundle? = null) {
        NavHostFragment.findNavController(this)
            .navigate(id, args, navOptions(SlideNavOptions.instance))
    }

    fun navigateUp() {
        val nav = NavHostFragment.findNavController(this)
        // navigateUp returns false when nothing is left to pop, and that result is ignored here.
        nav.navigateUp()
    }

    fun showTemplate(view: TemplateView, configKey: String) {
        AdManager.getInstance(requireContext()).showTemplate(mainActivity, configKey, view)
    }
}
