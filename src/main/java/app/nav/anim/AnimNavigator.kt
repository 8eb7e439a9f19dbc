package app.nav.anim

class AnimNavigator {
    val options = AnimOptions.Builder()

    fun configureAnim(animBuilder: AnimBuilder.() -> Unit) {
        val animData = AnimBuilder().apply(animBuilder)
        // All four fields are overwritten on each call, including ones the block left unset.
        options.enterAnim = animData.enterAnim
        options.exitAnim = animData.exitAnim
        options.popEnterAnim = animData.popEnterAnim
        options.popExitAnim = animData.popExitAnim
    }
}
