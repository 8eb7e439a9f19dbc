/*
 * Lists the two supported game builds, each keyed by its Android package name.
 */
package app.navigation

enum class GameVariant(val packageName: String) {
    FF("com.dts.freefireth"),
    FF_MAX("com.dts.freefiremax");
}
