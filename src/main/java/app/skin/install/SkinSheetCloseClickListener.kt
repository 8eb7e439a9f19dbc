/*
 * Close listener of the skin sheet: any click dismisses the bottom sheet fragment it was built
 * with.
 */
package app.skin.install

import android.view.View
import com.lanrivex.ff.tools.single.ui.fragments.SelectSkinBottomSheetFragment

class SkinSheetCloseClickListener(private val fragment: SelectSkinBottomSheetFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismiss()
    }
}
