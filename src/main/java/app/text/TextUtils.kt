/*
 * A digit filter plus named separator, whitespace and bullet strings, reached through String's
 * companion.
 */
package app.text

/**
 * Removes every non-digit character, so "a1-b2" gives "12".
 */
fun String.keepDigits() = replace("[^\\d]".toRegex(), "")

val String.Companion.DOT get() = "."

fun empty() = ""

val String.Companion.SLASH get() = "/"

val String.Companion.COLON get() = ":"

val String.Companion.SPACE get() = " "

fun String.Companion.space() = SPACE

fun String.Companion.separator() = ", "

/**
 * Gives the same value as NEW_LINE, in function form.
 */
fun String.Companion.newLine() = NEW_LINE

fun String.Companion.empty() = ""

val String.Companion.ZERO get() = "0"

val String.Companion.NEW_LINE get() = "\n"

val String.Companion.TAB get() = "\t"

val String.Companion.BULLET get() = "\u2022"

val String.Companion.BLACK_CIRCLE get() = "\u25CF"

val String.Companion.BLACK_SQUARE get() = "\u25AA"
