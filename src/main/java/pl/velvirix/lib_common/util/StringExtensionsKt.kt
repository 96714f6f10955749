/*
 * Small string helpers for first-letter titlecasing, match offsets and blank-to-null conversion.
 */
package pl.velvirix.lib_common.util

import java.util.Locale
import kotlin.text.Regex

fun String.capitalize(): String {
    return if (isNotEmpty()) {
        val firstChar = get(0)
        val first = if (firstChar.isLowerCase()) {
            firstChar.titlecase(Locale.getDefault())
        } else {
            firstChar.toString()
        }
        val other = substring(1)
        first + other
    } else {
        this
    }
}

fun String.indicesOf(substring: String): List<Int> {
    // The argument is treated as a regex, and matches don't overlap: "aa" in "aaaa" gives [0, 2].
    return Regex(substring).findAll(this)
        .map { it.range.start }
        .toList()
}

val String?.nullIfBlank get() = this?.takeUnless(String::isBlank)
