/*
 * Shows skin items as tiles with a title and a thumbnail, reports taps to the caller, and shows a
 * reward badge on skins whose preview value is in lockedIds. ListAdapter diffs the rows, and the
 * badge is worked out only when a row binds, so existing rows keep their badge after lockedIds
 * changes until they are rebound.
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
import com.lanrivex.ff.tools.single.data.SkinItem
import com.lanrivex.ff.tool.free.R

open class SkinAdapter(
    val onItemClick: (SkinItem) -> Unit,
) : ListAdapter<SkinItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<SkinItem>() {
    /**
     * Both checks use equals, so any field change makes DiffUtil treat the skin as a removal plus
     * an insertion.
     */
    override fun areItemsTheSame(oldItem: SkinItem, newItem: SkinItem): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: SkinItem, newItem: SkinItem): Boolean = oldItem == newItem
}) {

    // Compared against each skin's preview in bind; it is open so subclasses can supply their own
    // list.
    open val lockedIds: MutableList<String> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(com.lanrivex.ff.tool.free.R.layout.st_item_skins, parent, false)
        return SkinViewHolder(view, onItemClick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? SkinViewHolder)?.bind(getItem(position))
    }

    // Inner so bind can read the adapter's lockedIds.
    open inner class SkinViewHolder(
        view: View,
        val onItemClickListener: (SkinItem) -> Unit
    ) : RecyclerView.ViewHolder(view) {
        var item: SkinItem? = null

        init {
            itemView.setOnClickListener(SkinItemClickListener(this))
        }

        fun boundItem(): SkinItem? = item
        fun onItemClick() = onItemClickListener

        fun bind(item: SkinItem) {
            this.item = item

            itemView.findViewById<TextView>(R.id.title)?.apply {
                text = item.name()
            }

            itemView.findViewById<ImageView>(R.id.image)?.apply {
                val thumb = item.thumb
                // A missing thumbnail is passed as an empty string, unlike ModAdapter, which
                // passes null.
                ImageLoader.loadImage(this, thumb ?: "")
            }

            // Marks skins whose preview is in the locked list.
            itemView.findViewById<View>(com.lanrivex.ff.tool.free.R.id.imageReward).apply {
                visibility = when {
                    // Example: with lockedIds ["a"], a skin whose preview is "a" shows the badge,
                    // and any other preview hides it with GONE, so it takes no space.
                    item.preview in lockedIds -> View.VISIBLE
                    else -> View.GONE
                }
            }
        }
    }
}
