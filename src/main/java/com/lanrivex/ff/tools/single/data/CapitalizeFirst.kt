/*
 * Upper-cases the first character and keeps the rest, so "ak" becomes "Ak"; an empty string makes
 * removeRange throw.
 */
package com.lanrivex.ff.tools.single.data

internal object CapitalizeFirst : (String) -> String {
    override fun invoke(item: String): String {
        val first = item.firstOrNull()?.uppercaseChar()
        return first.toString() + item.removeRange(0, 1)
    }

}
