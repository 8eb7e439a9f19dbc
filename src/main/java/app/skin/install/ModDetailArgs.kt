/*
 * Carries one navigation argument, a ModItem, between destinations. toBundle writes it under the
 * "modItem" key and fromBundle reads it back from that same key, so both sides must keep the key
 * string in step. Equality and hash code depend only on modItem, so two instances holding equal
 * items compare equal.
 */
package app.skin.install

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanrivex.ff.tools.single.data.ModItem
import java.io.Serializable

class ModDetailArgs(
    val modItem: ModItem
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ModDetailArgs) {
            return false
        }
        if (modItem != other.modItem) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return modItem.hashCode()
    }

    override fun `toString`(): String {
        return StringBuilder("ModDetailFragmentArgs(modItem=").append(modItem).append(')')
            .toString()
    }

    /**
     * putParcelable accepts only a Parcelable, so ModItem must be Parcelable for this line to
     * compile, and the item is stored in that form.
     */
    fun toBundle(): Bundle = Bundle().apply { putParcelable("modItem", modItem) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModDetailArgs {
            // The class loader is set before reading so the Parcelable value can be unmarshalled
            // back into a ModItem.
            bundle.classLoader = ModDetailArgs::class.java.classLoader
            // A missing key and a stored null both end in IllegalArgumentException, because no
            // default value is ever supplied.
            val modItem =
                if (bundle.containsKey("modItem")) {
                    if (Parcelable::class.java.isAssignableFrom(ModItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(ModItem::class.java)
                    ) {
                        bundle.get("modItem") as ModItem?
                            ?: throw IllegalArgumentException("Argument \"modItem\" is marked as non-null but was passed a null value.")
                    } else {
                        throw UnsupportedOperationException(ModItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"modItem\" is missing and does not have an android:defaultValue")
                }
            return ModDetailArgs(modItem)
        }
    }
}
