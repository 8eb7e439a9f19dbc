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
class ModDetailBinding(
    val root: LinearLayout,
    val des: TextView,
    val searchField: EditText,
    val selectedSkinImage: ImageView,
    val backButton: View,
    val changeSkinButton: View,
    val defaultSelectedSkin: View,
    val toolbar: View,
    val list: RecyclerView,
)
