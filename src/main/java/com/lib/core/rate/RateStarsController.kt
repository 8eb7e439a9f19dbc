/*
 * Builds the five star views itself, adds them to the container and keeps them in stars. select
 * repaints all five from a count: once at construction, then on every tap before the listener
 * hears of it.
 */
package com.lib.core.rate

import android.view.ViewGroup
import android.widget.ImageView

/**
 * Puts five stars into the container. A tap on star n lights stars 1 to n and reports n to the
 * listener. filled sets whether the stars start lit.
 */
class RateStarsController(private val container: ViewGroup, filled: Boolean) {
    interface OnRateListener {
        fun onRate(star: Int)
    }

    var listener: OnRateListener? = null

    private val stars: List<ImageView> = (1..5).map { star ->
        ImageView(container.context).apply {
            setOnClickListener { select(star); listener?.onRate(star) }
            container.addView(this)
        }
    }

    /**
     * Must stay below stars: Kotlin runs initializers in declaration order, so an earlier select
     * would find stars still null.
     */
    init {
        select(if (filled) stars.size else 0)
    }

    /**
     * Example: count 3 lights indexes 0 to 2 and turns 3 and 4 off; 0 turns all five off.
     */
    private fun select(count: Int) = stars.forEachIndexed { index, view ->
        view.setImageResource(if (index < count) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off)
    }
}
