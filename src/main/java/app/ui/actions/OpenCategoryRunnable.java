/*
 * Runnable that opens the screen for a chosen category. The codes "single_skin" and
 * "single_weapon" lead to the single-item navigation graph with a Category enum argument. Every
 * other code leads to the function screen with the FFCategory itself as argument. Both paths store
 * the argument under the "category" key and choose Parcelable or Serializable storage from the
 * argument's class.
 */
package app.ui.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.home.NavFragment;
import app.skin.install.ModListArgs;

import com.lanrivex.ff.tool.free.R;
import com.lanrivex.ff.tool.free.data.model.FFCategory;
import com.lanrivex.ff.tool.free.fragments.CategoryListFragment;
import com.lanrivex.ff.tools.single.data.Category;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class OpenCategoryRunnable implements Runnable {
    public final FFCategory category;
    public final CategoryListFragment fragment;

    public OpenCategoryRunnable(CategoryListFragment categoryListFragment, FFCategory selectedCategory) {
        this.fragment = categoryListFragment;
        this.category = selectedCategory;
    }

    @Override
    public final void run() {
        NavFragment navFragment = this.fragment;
        FFCategory selected = this.category;
        Intrinsics.checkNotNullParameter(navFragment, "this$0");
        Intrinsics.checkNotNullParameter(selected, "$it");
        if (Intrinsics.areEqual(selected.getCode(), "single_skin") || Intrinsics.areEqual(selected.getCode(), "single_weapon")) {
            Intrinsics.checkNotNullParameter(navFragment, "$this$findNavController");
            NavController navController = NavHostFragment.findNavController(navFragment);
            Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
            String code = selected.getCode();
            Intrinsics.checkNotNullParameter(code, "categoryName");
            // This is a linear search for the enum constant whose label equals the code. The loop
            // stops at index 2, so only the first two constants are compared, and values() must
            // hold at least two of them.
            Category[] values = Category.values();
            int index = 0;
            Category match;
            while (true) {
                if (index >= 2) {
                    match = null;
                    break;
                }
                match = values[index];
                if (Intrinsics.areEqual(match.getLabel(), code)) {
                    break;
                }
                index++;
            }
            Category category = match;
            // A code that matches neither label still opens the single graph, with WEAPON as the
            // category.
            if (category == null) {
                category = Category.WEAPON;
            }
            ModListArgs args = new ModListArgs(category);
            Bundle bundle = new Bundle();
            // Enums are Serializable, so putParcelable is chosen only if Category also implements
            // Parcelable, and the exception branch cannot be reached for an enum.
            if (Parcelable.class.isAssignableFrom(Category.class)) {
                bundle.putParcelable("category", args.getCategory());
            } else if (Serializable.class.isAssignableFrom(Category.class)) {
                bundle.putSerializable("category", args.getCategory());
            } else {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(Category.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            navController.navigate(R.id.action_categoryListFragment_to_singleNavGraph, bundle, null);
            return;
        }
        // Every code other than the two single codes reaches this path and opens the function
        // fragment.
        FunctionFragmentArgs functionArgs = new FunctionFragmentArgs(selected);
        Bundle bundle = new Bundle();
        // If FFCategory implements neither interface, UnsupportedOperationException is thrown and
        // no navigation happens.
        if (Parcelable.class.isAssignableFrom(FFCategory.class)) {
            bundle.putParcelable("category", functionArgs.getCategory());
        } else if (Serializable.class.isAssignableFrom(FFCategory.class)) {
            bundle.putSerializable("category", (Serializable) (Object) functionArgs.getCategory());
        } else {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(FFCategory.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        navFragment.navigateTo(R.id.functionFragment, bundle);
    }
}
