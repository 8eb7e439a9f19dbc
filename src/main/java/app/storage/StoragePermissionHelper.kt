/*
 * Decides whether the app may write to shared storage and, if not, starts the grant flow that fits
 * the running Android version. Below API 23 access is assumed. Before API 30 the legacy write
 * permission is requested. From API 30 a persisted document-tree grant on Android/data is looked
 * up, and if none exists a dialog leads the user to the folder picker. The hosting fragment must
 * forward its onActivityResult and onRequestPermissionsResult results to the matching methods
 * here, which then call the caller's grant callback.
 */
package app.storage

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.storage.StorageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class StoragePermissionHelper(val fragment: Fragment) {

    /**
     * Set by hasAccess only when a matching persisted grant is found; otherwise it stays null.
     */
    var treeUri: Uri? = null
    /**
     * Tree URI for primary:Android/data in the external storage documents provider. Only its last
     * path segment is compared with persisted grants.
     */
    val androidDataUri = Uri.Builder()
        .scheme(ContentResolver.SCHEME_CONTENT)
        .authority("com.android.externalstorage.documents")
        .appendPath("tree")
        .appendPath("primary:Android/data")
        .appendPath("document")
        .appendPath("primary:Android/data")
        .build()

    fun hasAccess(): Boolean {
        return when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> true
            Build.VERSION.SDK_INT < Build.VERSION_CODES.R -> {
                if (ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Uses request code 1, and the answer must be passed to
                    // onRequestPermissionsResult. hasAccess returns false for now because the
                    // answer arrives asynchronously.
                    fragment.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)

                    false
                } else {

                    true
                }
            }
            else -> {
                val uriPermissions = fragment.requireContext().contentResolver?.persistedUriPermissions
                    ?: run {

                        showPermissionDialog()
                        return false
                    }


                // A grant matches when its URI ends in the same segment as androidDataUri, the
                // document id primary:Android/data. Grants on any other folder are ignored.
                val permission = uriPermissions.firstOrNull { persistedUriPermission ->
                    persistedUriPermission.uri.lastPathSegment == androidDataUri.lastPathSegment
                }

                permission?.run {
                    treeUri = uri
                    true
                } ?: run {

                    showPermissionDialog()
                    false
                }
            }
        }
    }

    /**
     * Handles the folder picker's result. On RESULT_OK the picked URI, if present, gets a
     * persisted read and write grant, so hasAccess can find it on later runs. Any other result
     * code does nothing.
     */
    fun onActivityResult(resultCode: Int, data: Intent?, onPermissionGrant: (Uri?) -> Unit) {
        var uri: Uri? = null
        when (resultCode) {
            Activity.RESULT_OK -> {

                uri = data?.data

                uri?.apply {
                    this@StoragePermissionHelper.fragment.requireContext().contentResolver.takePersistableUriPermission(
                        this,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )


                }

                // The callback receives androidDataUri rather than the URI that was picked, and it
                // is called even when data carries no URI.
                uri = androidDataUri

                onPermissionGrant(uri);

            }
        }
    }

    /**
     * Calls onPermissionGrant with null only when the first result is PERMISSION_GRANTED. An empty
     * array or a denial leaves the callback uncalled.
     */
    fun onRequestPermissionsResult(grantResults: IntArray, onPermissionGrant: (Uri?) -> Unit) {
        val uri: Uri? = null
        when (grantResults.getOrNull(0)) {
            PackageManager.PERMISSION_GRANTED -> {
                onPermissionGrant(uri)

            }
            else -> {

            }
        }
    }

    /**
     * OK opens the document-tree picker, and Cancel leaves the screen through back navigation.
     */
    fun showPermissionDialog() {

        AlertDialog.Builder(fragment.requireContext()).setTitle("Permission settings")
            .setMessage("Please allow the app to access the storage first by following instruction. \n\nTap \"USE THIS FOLDER\" button on the next screen")
            .setPositiveButton(
                android.R.string.ok,
                OpenDocumentTreeListener(this)
            )
            .setNegativeButton(android.R.string.cancel,
                ExitClickListener(this))
            .create().show()
    }

    /**
     * Builds the picker intent, using the primary volume's own tree intent from API 29 on, and
     * starts it with request code 0. Its result must reach onActivityResult.
     */
    class OpenDocumentTreeListener(val storagePermissionHelper: StoragePermissionHelper) :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            @Suppress("DEPRECATION") val intent =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    storagePermissionHelper.run { fragment.requireContext().getSystemService(Context.STORAGE_SERVICE) as StorageManager }
                        .primaryStorageVolume.createOpenDocumentTreeIntent()
                } else {
                    Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)

                }
                    .setFlags(
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                                or Intent.FLAG_GRANT_WRITE_URI_PERMISSION

                    )
            storagePermissionHelper.fragment.startActivityForResult(intent, 0)
        }
    }

    private class ExitClickListener(val storagePermissionHelper: StoragePermissionHelper) :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {

            // Sends a back press to the host activity, so declining the dialog leaves the current
            // screen.
            storagePermissionHelper.fragment.requireActivity().onBackPressed()
        }
    }


}
