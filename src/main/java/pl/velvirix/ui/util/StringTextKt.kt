package pl.velvirix.ui.util

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The cursor is collapsed at the end, so typing appends to the text.
 */
fun String.toAnnotatedString(): TextFieldValue = TextFieldValue(this, TextRange(length))
