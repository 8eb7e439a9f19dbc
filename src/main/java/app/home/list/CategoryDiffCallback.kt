/*
 * Tells ListAdapter how to diff categories: rows match by id and count as unchanged while name and
 * description match, so a changed thumbnail alone does not rebind.
 */
package app.home.list

import com.lanrivex.ff.tool.free.data.model.FFCategory
import androidx.recyclerview.widget.DiffUtil

class CategoryDiffCallback : DiffUtil.ItemCallback<FFCategory>() {
    override fun areItemsTheSame(oldItem: FFCategory, newItem: FFCategory): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: FFCategory, newItem: FFCategory): Boolean {
        return oldItem.name == newItem.name && oldItem.description == newItem.description
    }
}
