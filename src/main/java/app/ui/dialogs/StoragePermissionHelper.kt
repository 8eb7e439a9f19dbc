package app.ui.dialogs

import android.app.AlertDialog
import android.content.ContentResolver
import android.net.Uri
import androidx.fragment.app.Fragment

class StoragePermissionHelper(val fragment: Fragment) {
    val treeUri: Uri = Uri.Builder()
        .scheme(ContentResolver.SCHEME_CONTENT)
        .authority("com.android.externalstorage.documents")
        .appendPath("tree")
        .appendPath("primary:Android/data")
        .appendPath("document")
        .appendPath("primary:Android/data")
        .build()

    fun showPermissionDialog() {
        AlertDialog.Builder(fragment.requireContext())
            .setTitle("Permission settings")
            .setMessage(
                "Please allow the app to access the storage first by following instruction. \n\n" +
                        "Tap \"USE THIS FOLDER\" button on the next screen"
            )
            .setPositiveButton(android.R.string.ok, OpenDocumentTreeListener(this))
            .setNegativeButton(android.R.string.cancel, DismissBackListener(this))
            .create()
            .show()
    }
}
