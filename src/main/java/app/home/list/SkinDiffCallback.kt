package app.home.list

import com.lanrivex.ff.tool.free.data.model.FFSkinModel
import support.recycler.list.DiffHelper

class SkinDiffCallback : DiffHelper.ItemDiff<FFSkinModel>() {
    override fun areItemsSame(oldItem: FFSkinModel, newItem: FFSkinModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsSame(oldItem: FFSkinModel, newItem: FFSkinModel): Boolean {
        // thumbs and install state are not compared; changing only those does not rebind.
        return oldItem.name == newItem.name && oldItem.description == newItem.description
    }
}
