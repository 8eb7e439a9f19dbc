/*
 * Builds an ACTION_OPEN_DOCUMENT_TREE intent that starts at the helper's treeUri and asks for read
 * and write grants. It launches the intent from the helper's fragment, then closes the dialog.
 */
package app.ui.dialogs

import android.content.DialogInterface
import android.content.Intent

/**
 * Opens the folder picker at the helper's Android/data tree; the result goes to the fragment.
 */
class OpenDocumentTreeListener(private val helper: StoragePermissionHelper) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            .putExtra("android.provider.extra.INITIAL_URI", helper.treeUri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        @Suppress("DEPRECATION")
        helper.fragment.startActivityForResult(intent, 0)
        dialog?.dismiss()
    }
}
