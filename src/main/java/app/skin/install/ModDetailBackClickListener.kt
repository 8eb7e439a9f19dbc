/*
 * Back listener of the mod detail screen: each click calls the fragment's navigateUp.
 */
package app.skin.install

import android.view.View
import com.lanrivex.ff.tools.single.ui.fragments.ModDetailFragment

class ModDetailBackClickListener(private val fragment: ModDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.navigateUp()
    }
}
