/*
 * Back listener of the mod list screen: each click calls the fragment's navigateUp.
 */
package app.skin.install

import android.view.View
import com.lanrivex.ff.tools.single.ui.fragments.ModListFragment

class ModListBackClickListener(private val fragment: ModListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.navigateUp()
    }
}
