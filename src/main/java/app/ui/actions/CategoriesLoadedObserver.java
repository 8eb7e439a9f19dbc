/*
 * Observer for the tool response on the category list screen. It keeps only the enabled
 * categories, submits them to the fragment's category adapter, and then sets the progress bar
 * inside the captured root view. The incoming value is cast without a check, so it must be an
 * FFToolResponse.
 */
package app.ui.actions;

import android.view.View;

import androidx.lifecycle.Observer;

import app.home.list.CategoryAdapter;

import com.lanrivex.ff.tool.free.R;
import com.lanrivex.ff.tool.free.data.model.FFCategory;
import com.lanrivex.ff.tool.free.data.model.FFToolResponse;
import com.lanrivex.ff.tool.free.fragments.CategoryListFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CategoriesLoadedObserver implements Observer {
    public final CategoryListFragment fragment;
    public final View rootView;

    public CategoriesLoadedObserver(CategoryListFragment categoryListFragment, View view) {
        this.fragment = categoryListFragment;
        this.rootView = view;
    }

    @Override
    public final void onChanged(Object value) {
        CategoryListFragment fragment = this.fragment;
        View view = this.rootView;
        FFToolResponse response = (FFToolResponse) value;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "$view");
        List<FFCategory> categories = response.getCategories();
        // A new list is built on each change, keeping the response's order and leaving the
        // response's own list untouched. For example, three categories with only the second
        // enabled submit a one-element list holding that category.
        ArrayList enabledCategories = new ArrayList();
        for (FFCategory category : categories) {
            if (category.getEnable()) {
                enabledCategories.add(category);
            }
        }
        fragment.getCategoryAdapter().submitList(enabledCategories);
        // The list is already submitted at this point, so a layout without a progress bar still
        // gets its adapter updated.
        View progressBar = view.findViewById(R.id.progressBar);
        if (progressBar == null) {
            return;
        }
        // The spinner stays visible while no enabled category exists and is removed (GONE)
        // otherwise. A response with only disabled entries keeps it showing.
        progressBar.setVisibility(enabledCategories.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
