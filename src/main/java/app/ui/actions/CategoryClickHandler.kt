/*
 * Handles a tap on a category by logging an "on_category_click" event with the category code to
 * Firebase Analytics. It then asks the ad manager to show the "full_item" interstitial, handing it
 * an OpenCategoryRunnable for this fragment and category.
 */
package app.ui.actions

import android.os.Bundle
import ads.manager.AdManager
import com.lanrivex.ff.tool.free.data.model.FFCategory
import com.lanrivex.ff.tool.free.fragments.CategoryListFragment
import com.google.firebase.analytics.FirebaseAnalytics

class CategoryClickHandler(private val fragment: CategoryListFragment): Function1<FFCategory, Unit> {
    override fun invoke(category: FFCategory) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(fragment.requireContext())
        val params = hashMapOf("category" to category.code)
        h.f.a.b.a("on_category_click", params)
        val bundle = Bundle()
        // Each map entry is copied into the Bundle as a string because logEvent takes a Bundle,
        // not a map.
        for ((key, value) in params) {
            bundle.putString(key, value)
        }
        firebaseAnalytics.logEvent("on_category_click", bundle)
        // Logic to go to next screen
        AdManager.getInstance(fragment.requireContext()).showInterstitial(fragment.mainActivity, "full_item", OpenCategoryRunnable(fragment, category))
    }
}
