/*
 * Runnable for the download screen that moves to the success screen through the
 * download-to-success navigation action, passing the fragment's skin model in a bundle under
 * "skinModel".
 */
package app.ui.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.lanrivex.ff.tool.free.R;
import com.lanrivex.ff.tool.free.data.model.FFSkinModel;
import com.lanrivex.ff.tool.free.fragments.DownloadFragment;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class OpenSuccessRunnable implements Runnable {
    public final DownloadFragment fragment;

    public OpenSuccessRunnable(DownloadFragment downloadFragment) {
        this.fragment = downloadFragment;
    }

    @Override
    public final void run() {
        DownloadFragment downloadFragment = this.fragment;
        Intrinsics.checkNotNullParameter(downloadFragment, "this$0");
        Intrinsics.checkNotNullParameter(downloadFragment, "$this$findNavController");
        NavController navController = NavHostFragment.findNavController(downloadFragment);
        Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
        // The model is read when the runnable runs, not when it is built. A null model fails the
        // Kotlin null check before any navigation.
        FFSkinModel model = downloadFragment.getSkinModel();
        Intrinsics.checkNotNullParameter(model, "skinModel");
        Intrinsics.checkNotNullParameter(model, "skinModel");
        Bundle bundle = new Bundle();
        // The bundle rule matches the other skin screens: Parcelable first, then Serializable,
        // otherwise UnsupportedOperationException. Here the model is stored directly, with no args
        // wrapper.
        if (Parcelable.class.isAssignableFrom(FFSkinModel.class)) {
            bundle.putParcelable("skinModel", model);
        } else {
            if (!Serializable.class.isAssignableFrom(FFSkinModel.class)) {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(FFSkinModel.class.getName(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            }
            bundle.putSerializable("skinModel", (Serializable) (Object) model);
        }
        // Navigating by action id rather than destination id means the options defined on that
        // action apply.
        navController.navigate(R.id.action_downloadFragment_to_successFragment, bundle, null);
    }
}
