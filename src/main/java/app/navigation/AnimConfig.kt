/*
 * Supplies the slide animations for navigation: forward moves slide in from the right and out to
 * the left, and back moves reverse them.
 */
package app.navigation

import androidx.navigation.AnimBuilder
import com.lanrivex.ff.tool.free.R

object AnimConfig : Function1<AnimBuilder, Unit> {
    override fun invoke(option: AnimBuilder) {
        option.enter = R.anim.slide_in_right
        option.exit = R.anim.slide_out_left
        option.popEnter = R.anim.slide_in_left
        option.popExit = R.anim.slide_out_right
    }
}
