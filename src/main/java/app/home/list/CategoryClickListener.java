/*
 * Click listener for a category row that passes the holder's bound category to the holder's click
 * callback. Both the item and the callback are read from the holder at click time, so rebinding
 * the holder changes what is delivered without a new listener.
 */
package app.home.list;

import android.view.View;

import com.lanrivex.ff.tool.free.data.model.FFCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter.CategoryViewHolder holder;

    public CategoryClickListener(CategoryAdapter.CategoryViewHolder categoryViewHolder) {
        this.holder = categoryViewHolder;
    }

    @Override
    public final void onClick(View view) {
        CategoryAdapter.CategoryViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        // Nothing is dispatched while the holder has no item bound or no callback set.
        FFCategory item = viewHolder.item;
        if (item != null) {
            Function1<FFCategory, Unit> onItemClick = viewHolder.onItemClick;
            if (onItemClick != null) {
                onItemClick.invoke(item);
            }
        }
    }
}
