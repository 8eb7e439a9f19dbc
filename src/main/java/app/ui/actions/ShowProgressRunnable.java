/*
 * Runnable wrapper that calls showProgress on a DownloadFragment when run. This lets the call be
 * handed to anything that takes a Runnable.
 */
package app.ui.actions;

import com.lanrivex.ff.tool.free.fragments.DownloadFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ShowProgressRunnable implements Runnable {
    public final DownloadFragment fragment;

    public ShowProgressRunnable(DownloadFragment downloadFragment) {
        this.fragment = downloadFragment;
    }

    @Override
    public final void run() {
        DownloadFragment downloadFragment = this.fragment;
        // Throws before showProgress is reached if the fragment reference is null.
        Intrinsics.checkNotNullParameter(downloadFragment, "this$0");
        // Keeps the progress views shown through the fragment's showProgress. The runnable holds
        // nothing but the fragment reference.
        downloadFragment.showProgress();
    }
}
