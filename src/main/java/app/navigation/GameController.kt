/*
 * Contract for starting and stopping something bound to one game variant, with an enabled flag.
 */
package app.navigation

interface GameController {
    val game: GameVariant
    val isEnabled: Boolean
    fun start()
    fun stop()
}
