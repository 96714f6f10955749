package pl.velvirix.lib_ui_common.extensions

import androidx.compose.ui.text.TextLayoutResult

/**
 * The part of [text] that this layout shows in [maxLines] lines, cut one character short and
 * ended with an ellipsis; [text] itself when it fits.
 */
fun TextLayoutResult.ellipsizedText(text: String, maxLines: Int): String {
    if (!hasVisualOverflow || lineCount < maxLines) return text
    val visibleEnd = getLineEnd(maxLines - 1, visibleEnd = true).coerceAtMost(text.length)
    return text.take((visibleEnd - 1).coerceAtLeast(0)).trimEnd() + "\u2026"
}
