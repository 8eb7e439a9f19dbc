/*
 * Lets ListAdapter diff skins: rows match by id and stay unchanged while name and description
 * match, so a change in thumbnails alone causes no rebind.
 */
package app.home.list

import com.lanrivex.ff.tool.free.data.model.FFSkinModel
import androidx.recyclerview.widget.DiffUtil

class SkinDiffCallback : DiffUtil.ItemCallback<FFSkinModel>() {
    override fun areItemsTheSame(oldItem: FFSkinModel, newItem: FFSkinModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: FFSkinModel, newItem: FFSkinModel): Boolean {
        return oldItem.name == newItem.name && oldItem.description == newItem.description
    }
}
