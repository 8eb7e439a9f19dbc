/*
 * Each click builds a new SelectSkinBottomSheetFragment, gives it the detail screen's ModItem as
 * SelectSkinArgs, and shows it in the child fragment manager.
 */
package app.skin.install

import android.view.View
import com.lanrivex.ff.tools.single.ui.fragments.ModDetailFragment
import com.lanrivex.ff.tools.single.ui.fragments.SelectSkinBottomSheetFragment

/**
 * Opens the sheet of the mod's skins; the picked one becomes the original skin of the detail screen.
 */
class SkinPickerClickListener(private val fragment: ModDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        SelectSkinBottomSheetFragment().apply {
            arguments = SelectSkinArgs(fragment.navArgs.modItem).toBundle()
            // The pick goes to a SkinSelectionUpdater built on the same detail fragment.
            onSkinSelected = SkinSelectionUpdater(fragment)
        }.show(fragment.childFragmentManager, "SelectSkinBottomSheetFragment")
    }
}
