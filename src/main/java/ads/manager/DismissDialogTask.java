/*
 * Runnable that dismisses the dialog in a DialogHolder. It acts only while the dialog is showing
 * and neither the given activity nor the holder's context activity is finishing.
 */
package ads.manager;

import android.app.Activity;

import common.DialogHolder;

public final class DismissDialogTask implements Runnable {
    public final DialogHolder holder;
    public final Activity activity;

    @Override
    public final void run() {
        DialogHolder holder = this.holder;
        Activity activity = this.activity;
        if (holder == null) return;
        if (holder.dialog != null && holder.dialog.isShowing() && !activity.isFinishing()) {
            // The dismissed flag is set even when the dialog is then left open because context is
            // null or its owner is finishing.
            holder.dismissed = true;
            if (holder.context != null) {
                // Assumes the holder's context is an Activity; any other Context throws
                // ClassCastException here.
                Activity owner = (Activity) holder.context;
                if (!owner.isFinishing()) {
                    if (holder.dialog != null && holder.dialog.isShowing()) holder.dialog.dismiss();
                }
            }
        }
    }

    public DismissDialogTask(DialogHolder holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }
}
