/*
 * Copies each new list of locked ids into the skin adapter and redraws every row.
 */
package app.skin.install

import androidx.lifecycle.Observer
import com.lanrivex.ff.tools.single.ui.fragments.ModDetailFragment

/**
 * Marks the skins whose preview still needs a rewarded ad, and rebinds the shown rows.
 */
class ModDetailObserver(private val fragment: ModDetailFragment) : Observer<List<String>> {
    override fun onChanged(value: List<String>) {
        fragment.skinAdapter?.run {
            // The set is cleared first, so ids missing from the new list become unlocked. With no
            // adapter yet, the update is skipped.
            lockedIds.clear()
            lockedIds.addAll(value)
            notifyDataSetChanged()
        }
    }
}
