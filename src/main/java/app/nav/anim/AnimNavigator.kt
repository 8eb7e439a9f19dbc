/*
 * Builds NavOptions whose four animations come from an AnimBuilder lambda; each configureAnim call
 * sets all four, replacing earlier values, and fields the lambda leaves unset keep AnimBuilder's
 * defaults.
 */
package app.nav.anim

import androidx.navigation.AnimBuilder
import androidx.navigation.NavOptions

class AnimNavigator {
    val options = NavOptions.Builder()

    fun configureAnim(animBuilder: AnimBuilder.() -> Unit) {
        val animData = AnimBuilder().apply(animBuilder)
        options.setEnterAnim(animData.enter)
        options.setExitAnim(animData.exit)
        options.setPopEnterAnim(animData.popEnter)
        options.setPopExitAnim(animData.popExit)
    }
}
