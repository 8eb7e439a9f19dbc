package app.skin.install

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanrivex.ff.tools.single.data.ModItem
import com.lanrivex.ff.tools.single.data.SkinItem
import java.io.Serializable

data class ApplyModFragmentArgs(
    val modItem: ModItem,
    val originalSkin: SkinItem,
    val destinationSkin: SkinItem,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("modItem", modItem)
        putParcelable("originalSkin", originalSkin)
        putParcelable("destinationSkin", destinationSkin)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ApplyModFragmentArgs {
            bundle.classLoader = ApplyModFragmentArgs::class.java.classLoader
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
                        "Argument \"modItem\" is marked as non-null but was passed a null" +
                                " value."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"modItem\" is missing and does not have an android:defaultValue")
            }
            val __originalSkin: SkinItem?
            if (bundle.containsKey("originalSkin")) {
                if (Parcelable::class.java.isAssignableFrom(SkinItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(SkinItem::class.java)
                ) {
                    __originalSkin = bundle.get("originalSkin") as SkinItem?
                } else {
                    throw UnsupportedOperationException(
                        SkinItem::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__originalSkin == null) {
                    throw IllegalArgumentException(
                        "Argument \"originalSkin\" is marked as non-null but was passed a null" +
                                " value."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"originalSkin\" is missing and does not have an android:defaultValue")
            }
            val __destinationSkin: SkinItem?
            if (bundle.containsKey("destinationSkin")) {
                if (Parcelable::class.java.isAssignableFrom(SkinItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(SkinItem::class.java)
                ) {
                    __destinationSkin = bundle.get("destinationSkin") as SkinItem?
                } else {
                    throw UnsupportedOperationException(
                        SkinItem::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__destinationSkin == null) {
                    throw IllegalArgumentException(
                        "Argument \"destinationSkin\" is marked as non-null but was passed a" +
                                " null value."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"destinationSkin\" is missing and does not have an android:defaultValue")
            }
            return ApplyModFragmentArgs(__modItem, __originalSkin, __destinationSkin)
        }
    }
}
