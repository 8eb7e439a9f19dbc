package app.home

import androidx.activity.OnBackPressedCallback

/**
 * Passes true to OnBackPressedCallback; handleOnBackPressed does nothing when onBack is null.
 */
class BackPressCallback(val onBack: (() -> Unit)?) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        onBack?.invoke()
    }
}
