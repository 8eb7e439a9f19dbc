/*
 * Click listener for the more-apps screen that navigates up one step through the fragment's
 * navigation helper, whatever view was clicked.
 */
package app.ui.actions;

import android.view.View;

import app.home.NavFragment;

import com.lanrivex.ff.tool.free.fragments.MoreAppFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MoreAppClickListener implements View.OnClickListener {
    public final MoreAppFragment fragment;

    public MoreAppClickListener(MoreAppFragment moreAppFragment) {
        this.fragment = moreAppFragment;
    }

    @Override
    public final void onClick(View view) {
        NavFragment navFragment = this.fragment;
        Intrinsics.checkNotNullParameter(navFragment, "this$0");
        navFragment.navigateUp();
    }
}
