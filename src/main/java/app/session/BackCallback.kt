/*
 * Back-press handler, enabled from creation, that runs the given Runnable each time back is
 * pressed.
 */
package app.session

import androidx.activity.OnBackPressedCallback

class BackCallback(val action: Runnable) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        action.run()
    }
}
