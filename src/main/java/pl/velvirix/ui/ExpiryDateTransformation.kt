package pl.velvirix.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import app.text.keepDigits

/**
 * VisualTransformation for credit card expiration date masking.
 *
 * Formats a 4-digit input as MM/RR:
 * - Separator "/" is always displayed
 * - First 2 digits = month (MM)
 * - Last 2 digits = year (RR)
 *
 * Examples:
 * - Input "1227" → Display "12/27"
 * - Input "1" → Display "1M/RR" (with placeholders)
 *
 * This transformation is purely for VISUAL formatting.
 * The input should contain only raw digits (0-9).
 *
 * @param placeholderColor Color for placeholder characters e.g. "M"/"R"
 */
class ExpiryDateTransformation(
    placeholderColor: Color
) : PlaceholderPainterBase(placeholderColor) {

    /**
     * The index is the digit position, so "/" goes between the second and third digit.
     */
    private val separatorPositions = setOf(2) // "/" after MM (2 digits)

    private fun createOffsetMapping(originalText: String): OffsetMapping {
        return ExpiryOffsetMapping(originalText)
    }

    override fun filter(text: AnnotatedString): TransformedText {
        val originalText = text.toString()

        val builder = AnnotatedString.Builder()
        // maxLength caps the display at four digits. The mask shows 'M' for digit positions 0 and
        // 1 and 'R' for positions 2 and 3.
        builder.appendSeparated(
            text = originalText,
            maxCount = MAX_DIGITS,
            separationPositions = separatorPositions,
            placeholderColor = placeholderColor,
            filledSlotCharacter = '/',
            emptySlotCharacter = { index -> if (index < 2) 'M' else 'R' }
        )
        val result = builder.toAnnotatedString()

        val offsetMapping = createOffsetMapping(originalText)
        return TransformedText(result, offsetMapping)
    }

    /**
     * Maps cursor positions between original and transformed text.
     *
     * Only the "/" separator needs to be tracked.
     */
    private class ExpiryOffsetMapping(private val originalText: String) : OffsetMapping {

        /**
         * Original → Transformed mapping.
         *
         * Logic:
         * - originalOffset <= 1 → maps directly
         * - originalOffset > 1 → +1 (shift because of "/")
         */
        override fun originalToTransformed(offset: Int): Int {
            // Offsets up to 1 come before the slash. From offset 2 on, the cursor lands after "/":
            // 2 maps to 3 and 4 maps to 5 in "12/27".
            return if (offset <= 1) {
                offset  // Keep position before separator
            } else {
                offset + 1  // Shift after separator
            }
        }

        /**
         * Transformed → Original mapping.
         *
         * Logic:
         * - result offset <= 2 → maps directly
         * - result offset > 2 → -1 (compensate for "/")
         * The result never exceeds the original text length.
         */
        override fun transformedToOriginal(offset: Int): Int {
            // The coercion is needed because the display can be longer than the typed digits. With
            // original "1", a transformed offset 5 becomes 4 and is capped to 1.
            return (if (offset <= 2) {
                offset  // Direct mapping before separator
            } else {
                offset - 1  // Shift after separator
            }).coerceAtMost(originalText.length)
        }
    }

    companion object {
        // Maximum 4 user-editable digits (SEPARATOR is not editable)
        private const val MAX_DIGITS = 4

        /**
         * Strips the value with keepDigits() and cuts it to MAX_DIGITS, so the field state holds
         * at most four characters for filter().
         */
        fun String.format(): String =
            keepDigits().take(MAX_DIGITS)
    }
}
