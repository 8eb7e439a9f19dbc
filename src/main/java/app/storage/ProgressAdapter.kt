/*
 * Forwards each progress value to the controller's progressListener, reading it on every call so a
 * listener set later still receives values.
 */
package app.storage

class ProgressAdapter(val owner: DownloadController): (Int)->Unit
{
    override fun invoke(p: Int) {
        owner.progressListener?.invoke(p)
    }

}
