/*
 * Hosts a list of recommended apps: the back icon gets a MoreAppClickListener bound to this
 * fragment, and a new RecommendationListFragment is placed into the content container.
 */
package com.lanrivex.ff.tool.free.fragments

import android.os.Bundle
import android.view.View
import com.lanrivex.ff.tool.free.R
import app.recommend.RecommendationListFragment
import app.home.NavFragment
import app.ui.actions.MoreAppClickListener

class MoreAppFragment : NavFragment(R.layout.fragment_more_app) {

    companion object {
        const val initialIndex = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.ivBack).setOnClickListener(MoreAppClickListener(this))

        // Uses the activity's fragment manager, and the replace runs on every view creation, so a
        // fresh list fragment is put in each time.
        val fragmentManager = mainActivity!!.supportFragmentManager
        fragmentManager
            .beginTransaction()
            .replace(R.id.content, RecommendationListFragment())
            .commit()
    }
}
