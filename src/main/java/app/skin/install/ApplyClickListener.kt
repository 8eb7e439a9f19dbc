/*
 * Back listener of the apply screen. Every click calls navigateUp on the fragment it was built
 * with, whatever the view.
 */
package app.skin.install

import android.view.View
import com.lanrivex.ff.tools.single.ui.fragments.ApplyModFragment

// The toolbar's back button of the apply screen.
class ApplyClickListener(private val fragment: ApplyModFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.navigateUp()
    }
}
