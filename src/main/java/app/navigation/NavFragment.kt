/*
 * Base fragment giving subclasses shortcuts onto the enclosing NavController: going up, navigating
 * with the shared slide animations, and popping back to a destination. Each call looks up the
 * controller again, so it must run while the fragment is attached under a NavHostFragment.
 */
package app.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions

open class NavFragment : Fragment() {
    fun navigateUp() {
        val controller: NavController = NavHostFragment.findNavController(this)
        controller.navigateUp()
    }

    fun navigateTo(id: Int, args: Bundle?) {
        val controller: NavController = NavHostFragment.findNavController(this)
        controller.navigate(id, args, navOptions(NavOptionsConfig))
    }

    fun popBackStackTo(id: Int, inclusive: Boolean) {
        val controller: NavController = NavHostFragment.findNavController(this)
        controller.popBackStack(id, inclusive)
    }

    // The hosting activity is expected to implement GameController.
    // Throws ClassCastException if the activity does not implement GameController.
    val gameHost: GameController
        get() = requireActivity() as GameController
}
