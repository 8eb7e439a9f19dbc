/*
 * Runnable handed to the exit dialogs that finishes the home fragment's main activity and does
 * nothing when no activity is available.
 */
package app.ui.actions;

import android.app.Activity;

import app.home.NavFragment;

import com.lanrivex.ff.tool.free.fragments.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ExitAppAction implements Runnable {
    public final HomeFragment fragment;

    public ExitAppAction(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void run() {
        finishActivity();
    }

    /**
     * run delegates here, so the finish logic can also be called directly.
     */
    public final void finishActivity() {
        NavFragment navFragment = this.fragment;
        Intrinsics.checkNotNullParameter(navFragment, "this$0");
        Activity activity = navFragment.getMainActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
