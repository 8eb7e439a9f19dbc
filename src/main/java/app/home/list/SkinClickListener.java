/*
 * Click listener for a skin row: on each click it reads the holder's bound skin model and its
 * callback, then passes the model to the callback.
 */
package app.home.list;

import android.view.View;

import com.lanrivex.ff.tool.free.data.model.FFSkinModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SkinClickListener implements View.OnClickListener {
    public final SkinAdapter.SkinViewHolder holder;

    public SkinClickListener(SkinAdapter.SkinViewHolder skinViewHolder) {
        this.holder = skinViewHolder;
    }

    @Override
    public final void onClick(View view) {
        SkinAdapter.SkinViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        // A null item or a null callback turns the click into a no-op, so clicks on an unbound
        // holder are ignored.
        FFSkinModel item = viewHolder.item;
        if (item != null) {
            Function1<FFSkinModel, Unit> onItemClick = viewHolder.onItemClick;
            if (onItemClick != null) {
                onItemClick.invoke(item);
            }
        }
    }
}
