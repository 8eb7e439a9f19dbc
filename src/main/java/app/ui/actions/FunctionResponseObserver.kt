/*
 * Turns each FFToolResponse into the list the fragment shows. It keeps enabled configs whose
 * category code matches the fragment's category, sorts them by sortOrder, submits them to the
 * adapter, and shows llEmpty only when none remain.
 */
package app.ui.actions

import android.view.View
import androidx.lifecycle.Observer
import com.lanrivex.ff.tool.free.R
import com.lanrivex.ff.tool.free.data.model.FFSkinModel
import com.lanrivex.ff.tool.free.data.model.FFToolResponse
import com.lanrivex.ff.tool.free.fragments.FunctionFragment
import java.util.ArrayList

class FunctionResponseObserver(private val fragment: FunctionFragment) : Observer<FFToolResponse?> {
    override fun onChanged(data: FFToolResponse?) {
        // A null emission throws at this cast, before the adapter is updated.
        val response = data as FFToolResponse
        val filtered: MutableList<FFSkinModel> = ArrayList()
        for (model in response.configs) {
            if (model.categoryCode == fragment.category.code && model.enable) {
                filtered.add(model)
            }
        }
        // Kotlin's sort is stable, so sortOrder values 3, 1, 1 become 1, 1, 3, with the two 1s
        // kept in filtered order.
        val finalList =
            filtered.sortedWith(SkinSortOrderComparator())

        fragment.itemAdapter.submitList(finalList)

        // Toggle empty view
        val emptyView = fragment.view?.findViewById<View>(R.id.llEmpty)
        // The view is null once the fragment's view is destroyed, and the toggle is then skipped.
        if (emptyView != null) {
            emptyView.visibility = if (finalList.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
