/*
 * Dialog button listener that opens the system folder picker and then dismisses the dialog. The
 * picker starts at the helper's Android data URI and has advanced storage shown.
 */
package app.storage;

import android.content.DialogInterface;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class OpenDocumentTreeListener implements DialogInterface.OnClickListener {
    public final StoragePermissionHelper owner;

    public OpenDocumentTreeListener(StoragePermissionHelper storagePermissionHelper) {
        this.owner = storagePermissionHelper;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        StoragePermissionHelper helper = this.owner;
        Intrinsics.checkNotNullParameter(helper, "this$0");
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
        intent.putExtra("android.provider.extra.INITIAL_URI", helper.getAndroidDataUri());
        intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
        // The chosen tree comes back to the helper's fragment as an activity result with request
        // code 273.
        helper.getFragment().startActivityForResult(intent, 273, null);
        dialogInterface.dismiss();
    }
}
