/*
 * Shows FFCategory items in a RecyclerView using any layout that may hold title, des and image
 * views. ListAdapter diffs submitted lists with CategoryDiffCallback; onCreateViewHolder makes a
 * holder that carries the onClick callback, and onBindViewHolder fills it and stores the bound
 * category in holder.item for the holder's click listener.
 */
package app.home.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import com.lanrivex.ff.tool.free.data.model.FFCategory
import androidx.recyclerview.widget.ListAdapter
import com.lanrivex.ff.tool.free.R

class CategoryAdapter(@LayoutRes val layoutId: Int, val onClick: (FFCategory) -> Unit) : ListAdapter<FFCategory, RecyclerView.ViewHolder>(CategoryDiffCallback()) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This holds because onCreateViewHolder creates only CategoryViewHolder; any other holder
        // type would throw ClassCastException.
        holder as CategoryViewHolder

        val category = getItem(position)
        // Set on every bind, so the click listener reports the row's current item.
        holder.item = category
        // Nullable lookups let a layout leave out any of these views; a missing view is just
        // skipped.
        holder.itemView.findViewById<TextView?>(R.id.title)?.text = category.name
        holder.itemView.findViewById<TextView?>(R.id.des)?.text = category.description
        holder.itemView.findViewById<ImageView?>(R.id.image)?.apply {
            AppUtils.loadAuthorizedImage(this, category.getThumb())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val rootView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return CategoryViewHolder(rootView, onClick)
    }

    class CategoryViewHolder(itemView: View, @JvmField val onItemClick: (FFCategory) -> Unit) : RecyclerView.ViewHolder(itemView) {
        @JvmField var item: FFCategory? = null

        init {
            itemView.setOnClickListener(CategoryClickListener(this))
        }
    }
}
