/*
 * Callback run with a chosen skin. It stores the skin as the fragment's selection, shows its
 * thumbnail and refills the adapter with the mod's other skins.
 */
package app.skin.install

import app.navigation.ImageLoader
import com.lanrivex.ff.tools.single.data.SkinItem
import com.lanrivex.ff.tools.single.ui.fragments.ModDetailFragment

class SkinSelectionUpdater(
    val fragment: ModDetailFragment
) : Function1<SkinItem, Unit> {

    override fun invoke(skin: SkinItem) {
        fragment.selectedSkin = skin
        ImageLoader.loadImage(fragment.binding!!.selectedSkinImage, fragment.selectedSkin?.thumb ?: "")
        // Removes every skin whose preview equals the selection's, so for skins A, B and C with B
        // chosen the list becomes A and C.
        fragment.skinAdapter?.submitList(
            fragment.navArgs.modItem.skins.filter { skinItem -> skinItem.preview != fragment.selectedSkin?.preview }
        )
    }
}
