/*
 * Closes the installer's download dialog, if one is shown, and drops the reference to it.
 */
package app.skin.install

class DismissDownloadDialogTask(private val installer: SkinInstaller) : Runnable {
    override fun run() {
        installer.progressDialog?.dismiss()
        installer.progressDialog = null
    }
}
