package app.skin.install

import ads.manager.AdManager
import com.lanrivex.ff.tools.single.data.ModItem
import com.lanrivex.ff.tools.single.ui.fragments.ModListFragment

class ModItemClickAction(private val fragment: ModListFragment) : (ModItem) -> Unit {
    override fun invoke(mod: ModItem) {
        AdManager.getInstance(fragment.requireActivity()).showInterstitial(
            fragment.requireActivity(), "full_item",
            OpenModDetailTask(fragment, mod)
        )
    }
}
