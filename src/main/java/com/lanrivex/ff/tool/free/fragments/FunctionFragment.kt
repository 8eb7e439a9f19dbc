/*
 * Lists the entries of one category passed in as navigation arguments. The category name becomes
 * the title, a RecyclerView shows a SkinAdapter whose clicks go to a FunctionClickHandler built on
 * this fragment, and the activity-scoped ToolViewModel's response LiveData is observed through a
 * FunctionResponseObserver for as long as the view lives. A banner ad and a recommendation view
 * are also shown, and the back icon navigates up.
 */
package com.lanrivex.ff.tool.free.fragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrivex.ff.tool.free.R
import com.lanrivex.ff.tool.free.data.model.FFCategory
import com.google.firebase.analytics.FirebaseAnalytics
import ads.manager.AdManager
import app.home.NavFragment
import app.ui.actions.FunctionClickHandler
import app.ui.actions.FunctionFragmentArgs
import app.ui.actions.FunctionResponseObserver
import app.home.list.SkinAdapter
import app.tool.viewmodel.ToolViewModel
import app.analytics.events.EventLogger
import app.util.AppUtils

class FunctionFragment : NavFragment(R.layout.fragment_function), View.OnClickListener {

    /**
     * Scoped to the activity, so every fragment of the same activity that asks for ToolViewModel
     * gets this same instance and its response data.
     */
    private val sharedViewModel by activityViewModels<ToolViewModel>()
    private val navArgsHolder by navArgs<FunctionFragmentArgs>()
    private val banner: LinearLayout by AppUtils.viewIdProperty(this, R.id.banner)
    /**
     * Read lazily, so the navigation arguments are resolved on first access and then cached for
     * the life of this fragment instance.
     */
    val category: FFCategory by lazy { navArgsHolder.category }
    /**
     * Lazy on the fragment, so one adapter is reused if the view is destroyed and created again
     * while the fragment lives.
     */
    val itemAdapter by lazy {
        SkinAdapter(R.layout.item_feature, FunctionClickHandler(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val analytics = FirebaseAnalytics.getInstance(requireContext())
        val params = hashMapOf("screen_name" to "category_detail_screen_view")
        EventLogger.logEvent("screen_view", params)
        val bundle = Bundle()
        bundle.putString("screen_name", "category_detail_screen_view")
        analytics.logEvent("screen_view", bundle)
        // The ?. skips the title and the back listener if those views are absent; the RecyclerView
        // lookup has no such guard.
        view.findViewById<TextView>(R.id.textTitle)?.text = category.name
        view.findViewById<ImageView>(R.id.ivBack)?.setOnClickListener(this)
        view.findViewById<RecyclerView>(R.id.recycler_view).run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = itemAdapter
            itemAnimator = DefaultItemAnimator()
        }
        // viewLifecycleOwner removes the observer when the view is destroyed, so recreating the
        // view does not pile up observers.
        sharedViewModel.response.observe(viewLifecycleOwner, FunctionResponseObserver(this))
        AdManager.getInstance(requireContext()).showBannerAds(
            mainActivity,
            banner,
            "banner_list"
        )
        mainActivity?.showRecommendation()
    }

    /**
     * Only the back icon registers this listener, so every click here means navigate up.
     */
    override fun onClick(view: View) {
        navigateUp()
    }
}
