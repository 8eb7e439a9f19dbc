/*
 * Runnable that hands its SkinItem, fixed at construction, to the detail fragment's
 * navigateToApply whenever it runs.
 */
package app.skin.install

import com.lanrivex.ff.tools.single.data.SkinItem
import com.lanrivex.ff.tools.single.ui.fragments.ModDetailFragment

// Runs after the "full_apply" interstitial (or at once without one).
class SkinSelectTask(private val fragment: ModDetailFragment, private val skin: SkinItem) : Runnable {
    override fun run() {
        fragment.navigateToApply(skin)
    }
}
