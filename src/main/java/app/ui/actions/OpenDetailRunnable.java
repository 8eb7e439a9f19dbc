/*
 * Runnable for the function screen that opens the detail screen for a selected skin. It wraps the
 * model in DetailFragmentArgs and puts it in a bundle under "skinModel".
 */
package app.ui.actions;

import android.os.Bundle;
import android.os.Parcelable;

import app.home.NavFragment;

import com.lanrivex.ff.tool.free.R;
import com.lanrivex.ff.tool.free.data.model.FFSkinModel;
import com.lanrivex.ff.tool.free.fragments.FunctionFragment;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class OpenDetailRunnable implements Runnable {
    public final FFSkinModel skin;
    public final FunctionFragment fragment;

    public OpenDetailRunnable(FunctionFragment functionFragment, FFSkinModel selectedSkin) {
        this.fragment = functionFragment;
        this.skin = selectedSkin;
    }

    @Override
    public final void run() {
        NavFragment navFragment = this.fragment;
        FFSkinModel skinModel = this.skin;
        Intrinsics.checkNotNullParameter(navFragment, "this$0");
        Intrinsics.checkNotNullParameter(skinModel, "$it");
        DetailFragmentArgs args = new DetailFragmentArgs(skinModel);
        Bundle bundle = new Bundle();
        // Parcelable wins when FFSkinModel implements both interfaces. With neither,
        // UnsupportedOperationException is thrown before navigation. The check runs on the class,
        // not the instance, so every call takes the same branch.
        if (Parcelable.class.isAssignableFrom(FFSkinModel.class)) {
            bundle.putParcelable("skinModel", args.getSkinModel());
        } else {
            if (!Serializable.class.isAssignableFrom(FFSkinModel.class)) {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(FFSkinModel.class.getName(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            }
            bundle.putSerializable("skinModel", (Serializable) (Object) args.getSkinModel());
        }
        navFragment.navigateTo(R.id.detailFragment, bundle);
    }
}
