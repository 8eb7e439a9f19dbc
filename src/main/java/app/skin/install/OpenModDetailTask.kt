/*
 * Runnable that opens the mod detail screen and passes the chosen ModItem as ModDetailArgs in the
 * navigation bundle.
 */
package app.skin.install

import com.lanrivex.ff.tool.free.R
import com.lanrivex.ff.tools.single.data.ModItem
import com.lanrivex.ff.tools.single.ui.fragments.ModListFragment

class OpenModDetailTask(private val fragment: ModListFragment, private val mod: ModItem) : Runnable {
    override fun run() {
        fragment.navigateTo(R.id.modDetailFragment, ModDetailArgs(mod).toBundle())
    }
}
