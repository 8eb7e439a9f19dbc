/*
 * Runnable that returns the download screen's controls to their idle state: the start button is
 * enabled and labelled "Apply", and the progress bar is hidden. Each view is looked up again from
 * the fragment's current view. A step is skipped when that view or its widget is missing.
 */
package app.ui.actions;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanrivex.ff.tool.free.R;
import com.lanrivex.ff.tool.free.fragments.DownloadFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ResetDownloadButtonRunnable implements Runnable {
    public final DownloadFragment fragment;

    public ResetDownloadButtonRunnable(DownloadFragment downloadFragment) {
        this.fragment = downloadFragment;
    }

    @Override
    public final void run() {
        Fragment owner = this.fragment;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // getView is null before the view is created or after it is destroyed, and then the step
        // changes nothing.
        View startRoot = owner.getView();
        TextView labelButton = null;
        TextView startButton;
        if (startRoot == null) {
            startButton = null;
        } else {
            startButton = (TextView) startRoot.findViewById(R.id.buttonStart);
        }
        if (startButton != null) {
            startButton.setEnabled(true);
        }
        View progressRoot = owner.getView();
        View progressBar;
        if (progressRoot == null) {
            progressBar = null;
        } else {
            progressBar = (ProgressBar) progressRoot.findViewById(R.id.progressBar);
        }
        if (progressBar != null) {
            // GONE, so the bar takes no space.
            progressBar.setVisibility(View.GONE);
        }
        // The same buttonStart view is looked up a second time to set its label, which is a fixed
        // string rather than a resource.
        View labelRoot = owner.getView();
        if (labelRoot != null) {
            labelButton = (TextView) labelRoot.findViewById(R.id.buttonStart);
        }
        if (labelButton != null) {
            labelButton.setText("Apply");
        }
    }
}
