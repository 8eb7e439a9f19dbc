/*
 * Runnable that, when run, shows a short toast with the premium congratulation string on the
 * stored main activity.
 */
package app.home;

import android.app.Activity;
import android.widget.Toast;

import com.lanrivex.ff.tool.free.MainActivity;
import com.lanrivex.ff.tool.free.R;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumToastRunnable implements Runnable {
    public final MainActivity activity;

    public PremiumToastRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        Activity mainActivity = this.activity;
        // A null activity fails this Kotlin null check before any string lookup or toast is
        // attempted.
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // The activity is the Context for both the string lookup and the toast.
        Toast.makeText(mainActivity, mainActivity.getString(R.string.premium_congrat_mesasge), Toast.LENGTH_SHORT).show();
    }
}
