/*
 * Navigation options holding only AnimConfig's slide animations, used by NavFragment.navigateTo.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

object NavOptionsConfig : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(
        option: NavOptionsBuilder
    ) {
        option.anim(AnimConfig)
    }
}
