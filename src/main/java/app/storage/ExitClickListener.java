/*
 * Dialog button listener that closes the dialog and then triggers back navigation on the activity
 * of the helper's fragment.
 */
package app.storage;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class ExitClickListener implements DialogInterface.OnClickListener {
    public final StoragePermissionHelper owner;

    public ExitClickListener(StoragePermissionHelper storagePermissionHelper) {
        this.owner = storagePermissionHelper;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        StoragePermissionHelper helper = this.owner;
        Intrinsics.checkNotNullParameter(helper, "this$0");
        // Any exception, such as requireActivity throwing when the fragment is detached, is
        // printed and swallowed.
        try {
            dialogInterface.dismiss();
            helper.getFragment().requireActivity().onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
