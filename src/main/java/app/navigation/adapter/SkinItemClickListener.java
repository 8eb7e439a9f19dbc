/*
 * Click handler of a skin row that passes the holder's current SkinItem to the holder's
 * onItemClick callback.
 */
package app.navigation.adapter;

import android.view.View;

import com.lanrivex.ff.tools.single.data.SkinItem;

public final class SkinItemClickListener implements View.OnClickListener {
    /**
     * Only the holder is held, so the item is whichever one is bound when the click arrives.
     */
    public final SkinAdapter.SkinViewHolder holder;

    public SkinItemClickListener(SkinAdapter.SkinViewHolder skinViewHolder) {
        this.holder = skinViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Read at click time, so a recycled holder reports its current item; unbound does nothing.
        SkinItem item = holder.boundItem();
        if (item != null) {
            holder.onItemClick().invoke(item);
        }
    }
}
