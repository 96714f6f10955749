/*
 * Base for visual transformations that carry a placeholder color for subclasses, each of which
 * must implement filter to produce the displayed text.
 */
package pl.velvirix.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

abstract class PlaceholderPainterBase(protected val placeholderColor: Color) : VisualTransformation {

    abstract override fun filter(text: AnnotatedString): TransformedText
}
