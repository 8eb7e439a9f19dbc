/*
 * Sends each new ModResponse to the list adapter, choosing weapons or skins by the fragment's
 * category. A null response passes null to submitList.
 */
package app.skin.install

import androidx.lifecycle.Observer
import com.lanrivex.ff.tools.single.data.Category
import com.lanrivex.ff.tools.single.data.ModResponse
import com.lanrivex.ff.tools.single.ui.fragments.ModListFragment

// The WEAPON category lists the weapons, every other one the skins.
class ModResponseObserver(private val fragment: ModListFragment) : Observer<ModResponse?> {
    override fun onChanged(value: ModResponse?) {
        fragment.itemAdapter.submitList(if (fragment.category == Category.WEAPON) value?.weapons else value?.skins)
    }
}
