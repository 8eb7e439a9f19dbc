package app.ui.bindings

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Views of the mod detail screen (layout st_fragment_item_detail), filled by ModDetailFragment.
 */
class ModListBinding(
    val root: LinearLayout,
    val des: TextView,
    val emptyState: EditText,
    val searchIcon: ImageView,
    val clearIcon: View,
    val sortButton: View,
    val defaultSelectedSkin: View,
    val header: View,
    val list: RecyclerView,
)
