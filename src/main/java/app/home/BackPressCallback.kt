package app.home

import support.activity.BackCallback

/**
 * Passes true to BackCallback; handleBack does nothing when onBack is null.
 */
class BackPressCallback(val onBack: (() -> Unit)?) : BackCallback(true) {
    override fun handleBack() {
        onBack?.invoke()
    }
}
