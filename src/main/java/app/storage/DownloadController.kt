/*
 * Holds a fragment, an optional progress listener and a ZipExtractor.
 */
package app.storage

import androidx.fragment.app.Fragment

class DownloadController(val fragment: Fragment) {

    var progressListener: ((Int) -> Unit)? = null

    /**
     * requireContext throws if the fragment is not attached when the controller is built.
     */
    val zipExtractor = ZipExtractor(fragment.requireContext())
}
