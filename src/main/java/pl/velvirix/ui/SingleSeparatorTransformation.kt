/*
 * Displays a short value of up to 6 characters with one space after the third, and maps cursor
 * positions across that space. When the field is empty, filter paints nothing, so no placeholder
 * appears. Otherwise it hands the text to appendSeparated with a space for the separator and for
 * empty slots. The offset mapping is built over the same raw text, and its cut-off of 3 must match
 * separatorOffsets.
 */
package pl.velvirix.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import app.text.keepDigits

class SingleSeparatorTransformation(placeholderColor: Color) :
    PlaceholderPainterBase(placeholderColor) {

    private val separatorOffsets: Set<Int> = setOf(3)

    override fun filter(text: AnnotatedString): TransformedText {
        val originalText: String = text.toString()

        val painted =
            buildAnnotatedString {
                // With empty input the annotated string stays empty, whereas
                // GroupedTextTransformation paints even an empty field.
                if (originalText.isNotEmpty()) {
                    appendSeparated(
                        text = originalText,
                        maxCount = MAX_LENGTH,
                        separationPositions = separatorOffsets,
                        placeholderColor = placeholderColor,
                        ' ',
                        emptySlotCharacter = { ' ' },
                    )
                }
            }
        val offsetMapping = createOffsetMapping(originalText)

        return TransformedText(painted, offsetMapping)
    }

    private fun createOffsetMapping(originalText: String): OffsetMapping {
        return object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                // Offsets 0 to 2 are unchanged, and later ones move past the space; for example,
                // raw offset 4 becomes 5.
                return if (offset > 2) offset + 1 else offset
            }

            override fun transformedToOriginal(offset: Int): Int {
                // Displayed offset 3 sits just before the space and stays 3, while 5 maps back to
                // 4. The result is clamped to the raw length.
                val originalOffset = if (offset > 3) offset - 1 else offset
                return originalOffset.coerceAtMost(originalText.length)
            }
        }
    }

    internal companion object {
        private const val MAX_LENGTH: Int = 6

        /**
         * Uses the same pipeline as toLimitedDigits, capped at this field's 6 characters.
         */
        internal fun String.toShortDigits(): String {
            return this.keepDigits().take(MAX_LENGTH)
        }
    }
}
