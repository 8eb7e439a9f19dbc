/*
 * Fills a navigation AnimBuilder with slide animations: forward moves slide in from the right and
 * out to the left, and pops reverse that direction.
 */
package app.home

import com.lanrivex.ff.tool.free.R
import androidx.navigation.AnimBuilder

class SlideAnimBuilder : (AnimBuilder) -> Unit {
    override fun invoke(builder: AnimBuilder) {
        builder.enter = R.anim.slide_in_right
        builder.exit = R.anim.slide_out_left
        builder.popEnter = R.anim.slide_in_left
        builder.popExit = R.anim.slide_out_right
    }

    companion object {
        val instance = SlideAnimBuilder()
    }
}
