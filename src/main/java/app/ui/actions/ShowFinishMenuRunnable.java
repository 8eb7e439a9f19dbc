package app.ui.actions;

import app.util.AppUtils;

import com.lanrivex.ff.tool.free.MainActivity;
import com.lanrivex.ff.tool.free.fragments.FinishFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ShowFinishMenuRunnable implements Runnable {
    public final FinishFragment fragment;

    public ShowFinishMenuRunnable(FinishFragment finishFragment) {
        this.fragment = finishFragment;
    }

    @Override
    public final void run() {
        FinishFragment finishFragment = this.fragment;
        Intrinsics.checkNotNullParameter(finishFragment, "this$0");
        // The result of requireActivity() is cast to MainActivity, so this throws
        // ClassCastException for any other activity type.
        AppUtils.showUpgradeDialogIfNeeded((MainActivity) finishFragment.requireActivity(), finishFragment.getMainActivity());
    }
}
