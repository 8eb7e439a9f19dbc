package app.home

import com.lanrivex.ff.tool.free.R
import app.nav.anim.AnimBuilder

class SlideAnimBuilder : (AnimBuilder) -> Unit {
    override fun invoke(builder: AnimBuilder) {
        builder.enterAnim = R.anim.slide_in_right
        builder.exitAnim = R.anim.slide_out_left
        // Pop animations mirror the forward pair, so going back slides the other way.
        builder.popEnterAnim = R.anim.slide_in_left
        builder.popExitAnim = R.anim.slide_out_right
    }

    companion object {
        val instance = SlideAnimBuilder()
    }
}
