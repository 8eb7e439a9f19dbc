/*
 * Click handler of the apply button. Every tap builds a fresh StoragePermissionHelper and starts
 * the download only when hasAccess returns true.
 */
package app.skin.install

import android.view.View
import app.storage.StoragePermissionHelper
import com.lanrivex.ff.tools.single.ui.fragments.ApplyModFragment

/**
 * Starts the apply once storage access is there; otherwise the helper asks for it and the grant
 * comes back through the fragment's permission and activity results.
 */
class ApplyModClickListener(private val fragment: ApplyModFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // When access is missing, this listener does nothing further.
        if (StoragePermissionHelper(fragment).hasAccess()) {
            fragment.startDownload()
        }
    }
}
