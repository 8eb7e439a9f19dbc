/*
 * Builds the thumbnail URL by putting singleDataBaseUrl in front of the thumb path and passes it
 * to AppUtils.loadAuthorizedImage. The ImageView extension forwards to it with a non-null thumb.
 */
package app.navigation

import android.widget.ImageView
import app.data.singleDataBaseUrl
import app.util.AppUtils

/**
 * Loads single-mod thumbs, which are paths ("single/<mod>/<preview>") under the single-data base
 * that ModRepositoryImpl reads, with the same token headers as AppUtils.loadAuthorizedImage.
 */
object ImageLoader {
    // A null or empty thumb makes no request.
    fun loadImage(view: ImageView, thumb: String?) {
        AppUtils.loadAuthorizedImage(view, if (thumb.isNullOrEmpty()) null else singleDataBaseUrl + thumb)
    }
}

fun ImageView.loadImage(thumb: String) = ImageLoader.loadImage(this, thumb)
