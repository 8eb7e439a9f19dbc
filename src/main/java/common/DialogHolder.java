/*
 * Plain mutable holder with no logic: dismissed starts false, and dialog and context stay null
 * until assigned.
 */
package common;

import android.app.Dialog;
import android.content.Context;

/**
 * A loading dialog shown while an ad loads, with the activity that shows it. DismissDialogTask
 * closes it and marks it dismissed.
 */
public class DialogHolder {
    public Dialog dialog;
    public boolean dismissed;
    public Context context;
}
