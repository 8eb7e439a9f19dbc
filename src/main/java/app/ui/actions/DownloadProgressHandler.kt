/*
 * Ignores the progress number and posts ShowProgressRunnable to the UI thread, doing nothing when
 * the fragment has no activity.
 */
package app.ui.actions

import com.lanrivex.ff.tool.free.fragments.DownloadFragment

class DownloadProgressHandler(private val fragment: DownloadFragment) : Function1<Int, Unit> {
    override fun invoke(_p: Int) {
        fragment.activity?.runOnUiThread(ShowProgressRunnable(fragment))
    }
}
