/*
 * Joins the non-null strings of an array, giving null when none remain.
 */
package pl.velvirix.lib_common.util

fun joinOrNull(strings: Array<out String?>, separator: String = " "): String? {
    val content = strings.filterNotNull()
    return if (content.isEmpty()) {
        null
    } else {
        content.joinToString(separator)
    }
}
