/*
 * Cancel listener of the storage dialog. It dismisses the dialog, then sends a back press to the
 * fragment's activity.
 */
package app.ui.dialogs

import android.content.DialogInterface

// Cancel closes the dialog and leaves the screen, since it cannot work without storage access.
class DismissBackListener(private val helper: StoragePermissionHelper) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        @Suppress("DEPRECATION")
        helper.fragment.requireActivity().onBackPressed()
    }
}
