/*
 * Shows mod items as rows with a name and a thumbnail and reports row taps to the caller.
 * ListAdapter diffs the list, and each holder keeps the item it last bound. The click listener
 * installed when the holder is created reads that item back when the row is tapped.
 */
package app.navigation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.navigation.ImageLoader
import com.lanrivex.ff.tools.single.data.ModItem
import com.lanrivex.ff.tool.free.R

class ModAdapter(
    val onItemClickListener: (ModItem) -> Unit,
) : ListAdapter<ModItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<ModItem>() {
    /**
     * Identity and content both use equals, so an item whose fields change is treated as removed
     * and re-added rather than updated in place.
     */
    override fun areItemsTheSame(oldItem: ModItem, newItem: ModItem): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: ModItem, newItem: ModItem): Boolean = oldItem == newItem
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(com.lanrivex.ff.tool.free.R.layout.st_item_weapon, parent, false)
        return ModViewHolder(view, onItemClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ModViewHolder).bind(getItem(position))
    }

    class ModViewHolder(
        view: View,
        val onItemClickListener: (ModItem) -> Unit
    ) : RecyclerView.ViewHolder(view) {
        var item: ModItem? = null

        init {
            // The listener is attached once, when the holder is created, and is given the holder
            // rather than an item, so it stays valid when the holder is rebound.
            itemView.setOnClickListener(ModItemClickListener(this))
        }

        fun boundItem(): ModItem? = item
        fun onItemClick() = onItemClickListener

        fun bind(item: ModItem) {
            // Stored so boundItem() returns whatever is bound now, even after recycling.
            this.item = item

            itemView.findViewById<TextView>(R.id.text)?.apply {
                text = item.displayName()
            }

            itemView.findViewById<ImageView>(R.id.image)?.apply {
                // Falls back to the thumbnail of the only skin when the item has none; with zero
                // or several skins, null is passed to the loader.
                var thumb = item.thumb
                if (thumb == null) {
                    thumb = item.skins.singleOrNull()?.thumb
                }
                ImageLoader.loadImage(this, thumb)
            }
        }
    }
}
