/*
 * Runnable for the finish screen that returns to the category list by popping the navigation back
 * stack down to it.
 */
package app.ui.actions;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.lanrivex.ff.tool.free.R;
import com.lanrivex.ff.tool.free.fragments.FinishFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToCategoriesRunnable implements Runnable {
    public final FinishFragment fragment;

    public NavigateToCategoriesRunnable(FinishFragment finishFragment) {
        this.fragment = finishFragment;
    }

    @Override
    public final void run() {
        FinishFragment finishFragment = this.fragment;
        Intrinsics.checkNotNullParameter(finishFragment, "this$0");
        Intrinsics.checkNotNullParameter(finishFragment, "$this$findNavController");
        NavController navController = NavHostFragment.findNavController(finishFragment);
        Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
        // Because inclusive is false, every destination above the category list is removed and the
        // list stays on top. If the list is not on the stack, popBackStack returns false and
        // nothing is popped.
        navController.popBackStack(R.id.categoryListFragment, false);
    }
}
