/*
 * Shows FFSkinModel items in a RecyclerView in the same pattern as the category list, plus an
 * installed marker and an authenticated Glide thumbnail. Binding reads the installed state from a
 * new FFToolRepository and the token from TokenStore on every bind, so both reflect their state
 * when a row is bound or rebound, not when the list was submitted.
 */
package app.home.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.tool.repository.FFToolRepository
import app.session.TokenStore
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.lanrivex.ff.tool.free.data.model.FFSkinModel
import androidx.recyclerview.widget.ListAdapter
import com.lanrivex.ff.tool.free.R

class SkinAdapter(@LayoutRes val layoutId: Int, val onClick: (FFSkinModel) -> Unit) : ListAdapter<FFSkinModel, RecyclerView.ViewHolder>(SkinDiffCallback()) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This holds because onCreateViewHolder creates only SkinViewHolder; any other holder type
        // would throw ClassCastException.
        holder as SkinViewHolder

        val skin = getItem(position)
        // Set on every bind, so the click listener reports the row's current item.
        holder.item = skin
        holder.itemView.findViewById<TextView?>(R.id.title)?.text = skin.name
        holder.itemView.findViewById<TextView?>(R.id.des)?.text = skin.description
        holder.itemView.findViewById<ImageView?>(R.id.imgStatus)?.apply {
            // The status icon is GONE rather than INVISIBLE, so a skin that is not installed frees
            // that space in the row.
            visibility = if (FFToolRepository().isSkinInstalled(skin.id)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        holder.itemView.findViewById<ImageView?>(R.id.image)?.apply {
            // A skin without a thumb clears the picture that a recycled row showed.
            skin.getThumbs()?.let {
                if (it.isNotEmpty()) {
                    // Thumbnails are requested with the raw-content and token headers.
                    val headers = LazyHeaders.Builder().apply {
                        this.addHeader("Accept", "application/vnd.github.v3.raw")
                        this.addHeader("Authorization", "token ${TokenStore.getToken()}")
                    }.build()
                    // Glide's cache key for a GlideUrl is the URL string alone, so a changed token
                    // does not refetch an image that is already cached.
                    val urlWithHeaders = GlideUrl(it, headers)
                    // Glide.with(this) ties the request to the view's lifecycle, and loading into
                    // the view cancels any earlier request left on the recycled row.
                    Glide.with(this).load(urlWithHeaders).centerCrop().into(this)
                }
            } ?: Glide.with(this).clear(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return SkinViewHolder(rootView, onClick)
    }

    class SkinViewHolder(itemView: View, @JvmField val onItemClick: (FFSkinModel) -> Unit) : RecyclerView.ViewHolder(itemView) {
        @JvmField var item: FFSkinModel? = null

        init {
            itemView.setOnClickListener(SkinClickListener(this))
        }
    }
}
