/*
 * Adapts the fragment's onDownloadComplete into a no-argument Kotlin function that can be passed
 * as a callback.
 */
package app.ui.actions

import com.lanrivex.ff.tool.free.fragments.DownloadFragment

class DownloadCompleteAction(private val fragment: DownloadFragment) : Function0<Unit> {
    override fun invoke() {
        // Invoking this only calls onDownloadComplete on the fragment.
        fragment.onDownloadComplete()
    }
}
