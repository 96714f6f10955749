/*
 * Prints a Double without trailing fraction zeros: 3.0 gives "3".
 */
package app.text

fun Double.trimZeros(): String =
        toString()
                .trimEnd('0')
                .trimEnd('.')
