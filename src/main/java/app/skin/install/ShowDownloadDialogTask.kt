/*
 * Creates a progress dialog on the installer's activity, shows it, and stores it on the installer
 * so it can be dismissed later.
 */
package app.skin.install

import android.app.ProgressDialog

/**
 * Posted to the UI thread when a download starts; DismissDownloadDialogTask closes the dialog.
 */
class ShowDownloadDialogTask(private val installer: SkinInstaller) : Runnable {
    override fun run() {
        @Suppress("DEPRECATION")
        installer.progressDialog = ProgressDialog(installer.activity).apply {
            setMessage("Downloading...")
            // The back key cannot cancel it, so it stays open until it is dismissed in code.
            setCancelable(false)
            show()
        }
    }
}
