package pl.velvirix.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import app.text.keepDigits

/**
 * VisualTransformation for credit card number formatting.
 *
 * Formats a 16-digit input as groups of 4: "1234 5678 9012 3456"
 *
 * This transformation is purely for VISUAL formatting.
 * The input/state should contain only raw digits (0-9).
 *
 * Example input/state: "1234567890123456"
 * - Display: "1234 5678 9012 3456"
 *
 * ## Usage Example
 *
 * ```
 * // In your TextField
 * val placeholderColor = Color.Gray
 * val transformation = CardNumberTransformation(placeholderColor)
 *
 * var cardNumber by remember { mutableStateOf("") }
 *
 * TextField(
 *     value = cardNumber,
 *     onValueChange = { newValue ->
 *         // Limit to 16 digits
 *         if (newValue.length <= 16 && newValue.all { it.isDigit() }) {
 *             cardNumber = newValue
 *         }
 *     },
 *     visualTransformation = transformation
 * )
 * ```
 *
 * @param placeholderColor Color for placeholder characters
 */
class CardNumberTransformation(
    placeholderColor: Color
) : PlaceholderPainterBase(placeholderColor) {

    /**
     * These are digit indices, so 16 digits gain three spaces and display as 19 characters.
     */
    private val separatorPositions = setOf(4, 8, 12) // Spaces after every 4 digits

    private fun createOffsetMapping(originalText: String): OffsetMapping {
        return CardNumberOffsetMapping(originalText)
    }

    /**
     * The output is rebuilt from plain text, so styles on the incoming AnnotatedString are not
     * kept.
     */
    override fun filter(text: AnnotatedString): TransformedText {
        val originalText = text.toString()

        val builder = AnnotatedString.Builder()
        // maxLength caps the display at MAX_CARD_DIGITS, so extra characters never appear even
        // though the offset mapping has no upper cap.
        builder.appendSeparated(
            text = originalText,
            maxCount = MAX_CARD_DIGITS,
            separationPositions = separatorPositions,
            placeholderColor = placeholderColor,
            filledSlotCharacter = ' '
        )
        val result = builder.toAnnotatedString()

        val offsetMapping = createOffsetMapping(originalText)
        return TransformedText(result, offsetMapping)
    }

    /**
     * Maps cursor positions between original and transformed text.
     *
     * Original "1234567890123456" (16 digits)
     * Result   "1234 5678 9012 3456" (19 chars)
     *
     *         Original → Result
     *         offset=0 → result=0  ("")
     *         offset=4 → result=5  ("1234 ")
     *         offset=8 → result=10 ("1234 5678 ")
     *         offset=12→ result=15 ("1234 5678 9012 ")
     *         offset=16→ result=19 ("1234 5678 9012 3456")
     *
     * Only the separators need to be tracked.
     */
    private class CardNumberOffsetMapping(private val originalText: String) : OffsetMapping {

        /**
         * Original → Result mapping
         *
         * Logic:
         * - originalOffset 0-3  → +0 (no separator yet)
         * - originalOffset 4-7  → +1 (one separator " ")
         * - originalOffset 8-11 → +2 (two separators)
         * - originalOffset 12+  → +3 (three separators)
         */
        override fun originalToTransformed(offset: Int): Int {
            // Each finished group moves the cursor past the following space: 4 maps to 5, 8 to 10,
            // 12 to 15 and 16 to 19. Offsets above 16 keep the +3 shift.
            return when {
                offset <= 3 -> offset        // Before first separator
                offset <= 7 -> offset + 1    // After first separator
                offset <= 11 -> offset + 2   // After second separator
                else -> offset + 3           // After third separator
            }
        }

        /**
         * Result → Original mapping
         *
         * Logic:
         * - resultOffset 0-4   → +0
         * - resultOffset 5-9   → -1 (remove one separator)
         * - resultOffset 10-14 → -2
         * - resultOffset 15+   → -3
         * The result never exceeds the original text length.
         */
        override fun transformedToOriginal(offset: Int): Int {
            // Subtracts the spaces that come before the offset, e.g. 10 maps to 8 and 19 to 16.
            // The cap keeps the cursor inside short input: with original "12", offset 10 gives 8
            // and is coerced to 2.
            return when {
                offset <= 4 -> offset        // Before first separator
                offset <= 9 -> offset - 1    // After removing first separator
                offset <= 14 -> offset - 2   // After removing first two separators
                else -> offset - 3           // After removing all three separators
            }.coerceAtMost(originalText.length)
        }
    }
    companion object {
        // Maximum 16 card digits
        private const val MAX_CARD_DIGITS = 16

        /**
         * Strips the value with keepDigits() and cuts it to 16 characters. Apply it in
         * onValueChange so the state matches what filter() can display.
         */
        fun String.format(): String =
            keepDigits().take(MAX_CARD_DIGITS)
    }
}
