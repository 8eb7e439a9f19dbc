/*
 * Reads the required category argument from a navigation Bundle. Every failure path throws rather
 * than returning a default.
 */
package app.skin.install

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanrivex.ff.tools.single.data.Category
import java.io.Serializable

/**
 * Navigation arguments of the single-mod list (the single graph's start): the chosen category.
 */
data class ModListArgs(
    val category: Category
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModListArgs {
            // Set before reading, so the Bundle can rebuild Category with the app's class loader.
            bundle.classLoader = ModListArgs::class.java.classLoader
            val category =
                if (bundle.containsKey("category")) {
                    // Category must be Parcelable or Serializable to travel in a Bundle. Java
                    // enums are Serializable, so an enum passes this check.
                    if (Parcelable::class.java.isAssignableFrom(Category::class.java) ||
                        Serializable::class.java.isAssignableFrom(Category::class.java)
                    ) {
                        // A key that is present but holds null fails here with
                        // IllegalArgumentException. A bundle without the key at all fails in the
                        // outer else instead.
                        bundle.get("category") as Category?
                            ?: throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
                    } else {
                        throw UnsupportedOperationException(Category::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
                }
            return ModListArgs(category)
        }
    }
}
