/*
 * Shows up to eight typed characters as a masked date field, with separators after the second and
 * fourth characters. filter draws the text through appendSeparated and pairs it with
 * MaskOffsetMapping, so cursor and selection offsets skip the two inserted separators.
 * PatternCharSelector supplies the per-position placeholder letter. trimToLength lets callers
 * reduce raw input to digits that fit the eight slots before it reaches filter.
 */
package pl.velvirix.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import app.text.keepDigits

internal class MaskedInputTransformation(
    placeholderColor: Color,
) : PlaceholderPainterBase(
        placeholderColor = placeholderColor,
    ) {
    /**
     * These positions must match the thresholds hard-coded in MaskOffsetMapping, or drawn
     * separators and cursor offsets will drift apart.
     */
    private val separatorIndices = setOf(2, 4)

    override fun filter(text: AnnotatedString): TransformedText {
        val input = text.toString()
        val painted =
            buildAnnotatedString {
                appendSeparated(
                    text = input,
                    maxCount = GROUP_SIZE,
                    separationPositions = separatorIndices,
                    placeholderColor = placeholderColor,
                    filledSlotCharacter = '.',
                    emptySlotCharacter = PatternCharSelector,
                )
            }
        return TransformedText(
            text = painted,
            offsetMapping = createOffsetMapping(input),
        )
    }

    private fun createOffsetMapping(originalText: String): OffsetMapping =
        MaskOffsetMapping(originalText = originalText)

    // Placeholder letter for each position: day, month, year.
    private object PatternCharSelector : (Int) -> Char {
        private const val PATTERN_DATE = 'D'
        private const val PATTERN_MONTH = 'M'
        private const val PATTERN_YEAR = 'R'

        // Positions 0 and 1 give 'D', 2 and 3 give 'M', and 4 onward give 'R', so position 5
        // yields 'R'.
        override fun invoke(position: Int): Char {
            return if (position < 2) {
                PATTERN_DATE
            } else if (position < 4) {
                PATTERN_MONTH
            } else {
                PATTERN_YEAR
            }
        }
    }

    // Separators follow the second and fourth character of the input.
    private class MaskOffsetMapping(val originalText: String) : OffsetMapping {
        /**
         * Each separator passed adds one: offset 2 maps to 3, offset 4 to 6, and a full
         * eight-digit offset 8 to 10.
         */
        override fun originalToTransformed(offset: Int): Int {
            return when {
                offset <= 1 -> offset
                offset <= 3 -> offset + 1
                else -> offset + 2
            }
        }

        /**
         * This reverses the mapping, so 3 maps to 2 and 10 to 8. The cap keeps the result inside
         * the real input: with input "12", transformed offset 7 gives 5, which is cut to 2.
         */
        override fun transformedToOriginal(offset: Int): Int {
            return when {
                offset <= 2 -> offset
                offset <= 5 -> offset - 1
                else -> offset - 2
            }.coerceAtMost(originalText.length)
        }
    }

    companion object {
        private const val GROUP_SIZE = 8

        /**
         * Applies keepDigits, then caps the result at GROUP_SIZE characters so it never exceeds
         * the eight mask slots.
         */
        fun String.trimToLength(): String =
            this
                .keepDigits()
                .take(GROUP_SIZE)
    }
}
