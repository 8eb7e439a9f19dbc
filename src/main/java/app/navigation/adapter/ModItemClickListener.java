/*
 * Click handler of a mod row that hands the holder's current ModItem to the holder's onItemClick
 * callback.
 */
package app.navigation.adapter;

import android.view.View;

import com.lanrivex.ff.tools.single.data.ModItem;

public final class ModItemClickListener implements View.OnClickListener {
    /**
     * Only the holder is kept, never an item, so a rebound holder needs no new listener.
     */
    public final ModAdapter.ModViewHolder holder;

    public ModItemClickListener(ModAdapter.ModViewHolder modViewHolder) {
        this.holder = modViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Read at click time, so a recycled holder reports its current item; unbound does nothing.
        ModItem item = holder.boundItem();
        if (item != null) {
            holder.onItemClick().invoke(item);
        }
    }
}
