package app.ui.actions;

import com.lanrivex.ff.tool.free.fragments.DownloadFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class RetryDownloadRunnable implements Runnable {
    public final DownloadFragment fragment;

    public RetryDownloadRunnable(DownloadFragment downloadFragment) {
        this.fragment = downloadFragment;
    }

    @Override
    public final void run() {
        DownloadFragment downloadFragment = this.fragment;
        Intrinsics.e(downloadFragment, "this$0");
        KProperty<Object>[] delegatedProperties = DownloadFragment.$$delegatedProperties;
        // Restarts through the fragment's startDownload. The runnable holds nothing but the
        // fragment reference.
        downloadFragment.startDownload();
    }
}
