/*
 * Shows a two-column grid of categories from the activity-scoped ToolViewModel, logs a screen view
 * and shows a native template ad. On view creation it attaches the lazily built adapter to the
 * RecyclerView. It starts a load only when none is running, and hands each response to
 * CategoriesLoadedObserver, which is bound to the view's lifecycle.
 */
package com.lanrivex.ff.tool.free.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.EventLogger
import app.home.NavFragment
import app.home.list.CategoryAdapter
import app.tool.viewmodel.ToolViewModel
import app.ui.actions.CategoriesLoadedObserver
import app.ui.actions.CategoryClickHandler
import app.util.AppUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanrivex.ff.tool.free.R
import com.squareup.okhttp.TemplateView
import java.util.HashMap

class CategoryListFragment : NavFragment(R.layout.fragment_category_list) {

    /**
     * Scoped to the host activity, so the loaded response and the loading flag outlive this
     * fragment's view and are shared with other fragments of that activity.
     */
    private val viewModel: ToolViewModel by activityViewModels()

    val categoryAdapter by lazy {
        CategoryAdapter(R.layout.item_category, CategoryClickHandler(this))
    }

    val nativeView by AppUtils.viewIdProperty<TemplateView>(this, R.id.nativeView)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each screen view is logged twice under the same screen name: once through EventLogger
        // and once directly to Firebase Analytics.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        EventLogger.logEvent(
            "screen_view",
            HashMap<String, String>().apply { put("screen_name", "category_list_screen") }
        )
        val bundle = Bundle().apply {
            putString("screen_name", "category_list_screen") // Tên màn hình
        }
        firebaseAnalytics.logEvent("screen_view", bundle)
        // Setup RecyclerView
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = categoryAdapter
            itemAnimator = DefaultItemAnimator() // Optional animation
        }

        // Avoids starting a second load while one is still in flight.
        if (!viewModel.loading) {
            viewModel.loadData()
        }
        viewModel.response.observe(
            viewLifecycleOwner,
            CategoriesLoadedObserver(this, view)
        )
        showTemplate(nativeView, "native_category")
    }


}
