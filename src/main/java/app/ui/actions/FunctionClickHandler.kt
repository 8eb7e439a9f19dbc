/*
 * When a skin model is tapped, this asks the ad manager to show the "full_item" interstitial. It
 * passes along an OpenDetailRunnable built from the fragment and the tapped model.
 */
package app.ui.actions

import ads.manager.AdManager
import com.lanrivex.ff.tool.free.data.model.FFSkinModel
import com.lanrivex.ff.tool.free.fragments.FunctionFragment

class FunctionClickHandler(private val fragment: FunctionFragment): Function1<FFSkinModel, Unit> {
    override fun invoke(model: FFSkinModel) {
        AdManager.getInstance(fragment.requireContext()).showInterstitial(fragment.mainActivity, "full_item", OpenDetailRunnable(fragment, model))
    }
}
