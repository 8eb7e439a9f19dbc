/*
 * Rebuilds the one required skinModel argument from a navigation Bundle. A missing key or a null
 * value raises IllegalArgumentException. If FFSkinModel is neither Parcelable nor Serializable,
 * reading it raises UnsupportedOperationException instead.
 */
package app.ui.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanrivex.ff.tool.free.data.model.FFSkinModel
import java.io.Serializable

data class DownloadFragmentArgs(
  val skinModel: FFSkinModel
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DownloadFragmentArgs {
      // The bundle's class loader must be this app's before get() so that a parcelled model can be
      // recreated.
      bundle.classLoader = DownloadFragmentArgs::class.java.classLoader
      val __skinModel : FFSkinModel?
      if (bundle.containsKey("skinModel")) {
        if (Parcelable::class.java.isAssignableFrom(FFSkinModel::class.java) ||
            Serializable::class.java.isAssignableFrom(FFSkinModel::class.java)) {
          __skinModel = bundle.get("skinModel") as FFSkinModel?
        } else {
          throw UnsupportedOperationException(FFSkinModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Containing the key is not enough: an explicit null stored under it is also rejected.
        if (__skinModel == null) {
          throw IllegalArgumentException("Argument \"skinModel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"skinModel\" is missing and does not have an android:defaultValue")
      }
      return DownloadFragmentArgs(__skinModel)
    }
  }
}
