/*
 * Runnable for the detail screen that opens the download screen for the fragment's skin model. The
 * model is wrapped in DownloadFragmentArgs and bundled under "skinModel".
 */
package app.ui.actions;

import android.os.Bundle;
import android.os.Parcelable;

import com.lanrivex.ff.tool.free.R;
import com.lanrivex.ff.tool.free.data.model.FFSkinModel;
import com.lanrivex.ff.tool.free.fragments.DetailFragment;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ShowDetailRunnable implements Runnable {
    public final DetailFragment fragment;

    public ShowDetailRunnable(DetailFragment detailFragment) {
        this.fragment = detailFragment;
    }

    @Override
    public final void run() {
        DetailFragment detailFragment = this.fragment;
        Intrinsics.checkNotNullParameter(detailFragment, "this$0");
        // The model is read from the fragment at run time, so it is whatever skin the fragment
        // holds at that moment.
        DownloadFragmentArgs args = new DownloadFragmentArgs(detailFragment.getSkinModel());
        Bundle bundle = new Bundle();
        // Parcelable is checked first, then Serializable. A model class with neither throws
        // UnsupportedOperationException, and no navigation happens.
        if (Parcelable.class.isAssignableFrom(FFSkinModel.class)) {
            bundle.putParcelable("skinModel", args.getSkinModel());
        } else {
            if (!Serializable.class.isAssignableFrom(FFSkinModel.class)) {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(FFSkinModel.class.getName(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            }
            bundle.putSerializable("skinModel", (Serializable) (Object) args.getSkinModel());
        }
        detailFragment.navigateTo(R.id.downloadFragment, bundle);
    }
}
