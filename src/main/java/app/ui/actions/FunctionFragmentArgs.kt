/*
 * Rebuilds the required category argument from a navigation Bundle. An absent key or a null value
 * throws IllegalArgumentException. If FFCategory is neither Parcelable nor Serializable, it throws
 * UnsupportedOperationException.
 */
package app.ui.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanrivex.ff.tool.free.data.model.FFCategory
import java.io.Serializable

data class FunctionFragmentArgs(
  val category: FFCategory
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FunctionFragmentArgs {
      // The class loader is assigned first so that unparcelling the category can resolve this
      // app's classes.
      bundle.classLoader = FunctionFragmentArgs::class.java.classLoader
      val __category : FFCategory?
      if (bundle.containsKey("category")) {
        if (Parcelable::class.java.isAssignableFrom(FFCategory::class.java) ||
            Serializable::class.java.isAssignableFrom(FFCategory::class.java)) {
          __category = bundle.get("category") as FFCategory?
        } else {
          throw UnsupportedOperationException(FFCategory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key explicitly holding null fails here, separately from a missing key.
        if (__category == null) {
          throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
      }
      return FunctionFragmentArgs(__category)
    }
  }
}
