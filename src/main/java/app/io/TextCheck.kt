/*
 * Heuristically decides whether an okio Buffer holds printable text by checking a copied prefix,
 * leaving the original buffer unread.
 */
package app.io

import java.io.EOFException
import okio.Buffer

// Looks at no more than 16 code points taken from the first 64 bytes
fun Buffer.isPrintableText(): Boolean {
    try {
        val charsetMaxSize = 16
        val prefixMax: Long = 64
        val prefixSize = minOf(size, prefixMax)
        val prefix = Buffer()
        // copyTo reads without consuming the source buffer.
        copyTo(prefix, 0, prefixSize)
        var charsRead = 0
        // An empty buffer never enters the loop and counts as text.
        while (charsRead < charsetMaxSize && !prefix.exhausted()) {
            val codepoint = prefix.readUtf8CodePoint()
            val isISOControl = java.lang.Character.isISOControl(codepoint)
            val isWhitespace = java.lang.Character.isWhitespace(codepoint)
            // Whitespace controls such as tab and newline pass, while NUL or other non-whitespace
            // controls fail.
            if (isISOControl && !isWhitespace) {
                return false
            }
            charsRead++
        }
    } catch (e: EOFException) {
        // A prefix cut inside a multi-byte UTF-8 sequence makes readUtf8CodePoint throw, which is
        // treated as not text.
        return false
    }

    return true
}
