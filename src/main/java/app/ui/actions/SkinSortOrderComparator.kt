/*
 * Orders items by ascending sortOrder after casting each one to FFSkinModel, so any other element
 * type throws ClassCastException.
 */
package app.ui.actions

import com.lanrivex.ff.tool.free.data.model.FFSkinModel

class SkinSortOrderComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as FFSkinModel).sortOrder, (o2 as FFSkinModel).sortOrder)
    }
}
