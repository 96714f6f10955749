/*
 * Shows a digit string in a text field as a tax number split 3-3-2-2 by dashes, while leaving the
 * stored text unchanged. filter builds the display text through appendSeparated, which also
 * receives a placeholder color from PlaceholderPainterBase. It pairs that text with
 * TaxNumberOffsetMapping so the cursor can move between the raw and the displayed positions. The
 * companion holds the shared chunk size, separator and separator positions. It also has helpers
 * that format or trim a raw string outside of composition.
 */
package pl.velvirix.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import app.text.keepDigits

/**
 * Changes [TextFieldValue.text] to tax number like 000-000-00-00 without modifying [TextFieldValue.text]
 *
 * Example of usage:
 * ```
 * val state = remember { mutableStateOf(TextFieldValue(TaxNumberVisualTransformation.formatTaxNumber("1234567890"))) }
 * TextField(
 *      value = state.value,
 *      onValueChange = {
 *          state.value = it.copy(text = TaxNumberVisualTransformation.formatTaxNumber(it.text))
 *      },
 *      visualTransformation = TaxNumberVisualTransformation(placeholderColor = C1.Grey70.v),
 * )
 * ```
 */
class TaxNumberVisualTransformation(
    placeholderColor: Color
) : PlaceholderPainterBase(placeholderColor) {

    /**
     * The offset mapping is built from the same originalText, so the cursor clamp in
     * transformedToOriginal matches the length of what was typed.
     */
    override fun filter(text: AnnotatedString): TransformedText {
        val originalText = text.toString()
        val transformedText = buildAnnotatedString {
            appendSeparated(
                text = originalText,
                maxCount = CHUNK_SIZE,
                separationPositions = separatorPositions,
                placeholderColor = placeholderColor,
                filledSlotCharacter = SEPARATOR
            )
        }

        return TransformedText(
            transformedText,
            createOffsetMapping(originalText)
        )
    }

    private fun createOffsetMapping(
        originalText: String
    ): OffsetMapping {
        return TaxNumberOffsetMapping(
            originalText = originalText
        )
    }

    private class TaxNumberOffsetMapping(
        private val originalText: String,
    ) : OffsetMapping {
        /**
         * Each separator before the cursor adds one position. For example, offset 3 gives 4, 6
         * gives 8, 8 gives 11 and 10 gives 13. Offsets 0 to 2 are unchanged.
         */
        override fun originalToTransformed(offset: Int): Int {
            var value = offset
            if (value > 2) {
                value += when {
                    value <= 5 -> 1
                    value <= 7 -> 2
                    else -> 3
                }
            }
            return value
        }

        /**
         * This reverses originalToTransformed. For example, 4 gives 3, 8 gives 6 and 13 gives 10.
         * A cursor placed on a dash, such as 7, maps back to the digit count before it, here 6.
         * The result is clamped so it never goes past the typed text.
         */
        override fun transformedToOriginal(offset: Int): Int {
            var value = offset
            if (value > 3) {
                value -= when {
                    value <= 7 -> 1
                    value <= 10 -> 2
                    else -> 3
                }
            }
            return value.coerceAtMost(originalText.length)
        }
    }

    companion object {
        const val ZERO_INDEX = 0
        private const val CHUNK_SIZE = 10
        private const val SEPARATOR = '-'

        /**
         * These are digit counts after which a dash appears. The thresholds in both mapping
         * methods assume exactly these values, so changing this set means changing those methods
         * as well.
         */
        private val separatorPositions = setOf(3, 6, 8)

        /**
         * Formats the digits of [taxNumber] with separators, like 000-000-00-00
         */
        fun formatTaxNumber(
            taxNumber: String,
        ): String {
            val digits = taxNumber.keepDigits()
            val builder = StringBuilder(digits)
            builder.insertSeparators(separatorPositions, SEPARATOR)
            return builder.toString()
        }

        /**
         * Keeps only the digits, at most [CHUNK_SIZE] of them
         */
        fun String.chunkDigits(): String {
            // Non-digits are dropped first, and then only the first CHUNK_SIZE digits are kept.
            // For example, "12-345" gives "12345".
            return this.keepDigits().take(CHUNK_SIZE)
        }
    }
}
