package app.home.list

import com.lanrivex.ff.tool.free.data.model.FFCategory
import support.recycler.list.DiffHelper

class CategoryDiffCallback : DiffHelper.ItemDiff<FFCategory>() {
    override fun areItemsSame(oldItem: FFCategory, newItem: FFCategory): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsSame(oldItem: FFCategory, newItem: FFCategory): Boolean {
        // thumb is not compared, so a changed thumbnail alone does not rebind the row.
        return oldItem.name == newItem.name && oldItem.description == newItem.description
    }
}
