package app.skin.install

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanrivex.ff.tools.single.data.ModItem
import java.io.Serializable

data class SelectSkinArgs(
    val modItem: ModItem,
) : NavArgs {
    override fun toString(): String = "SelectSkinBottomSheetFragmentArgs(modItem=$modItem)"

    fun toBundle(): Bundle = Bundle().apply { putParcelable("modItem", modItem) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectSkinArgs {
            bundle.classLoader = SelectSkinArgs::class.java.classLoader
            val __modItem: ModItem?
            if (bundle.containsKey("modItem")) {
                if (Parcelable::class.java.isAssignableFrom(ModItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(ModItem::class.java)
                ) {
                    __modItem = bundle.get("modItem") as ModItem?
                } else {
                    throw UnsupportedOperationException(
                        ModItem::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__modItem == null) {
                    throw IllegalArgumentException(
                        "Argument \"modItem\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"modItem\" is missing and does not have an android:defaultValue")
            }
            return SelectSkinArgs(__modItem)
        }
    }
}
