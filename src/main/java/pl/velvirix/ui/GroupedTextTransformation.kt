/*
 * Formats input as space-separated groups of at most 26 characters for a Compose text field and
 * keeps the cursor aligned between the raw and the displayed text. filter hands the raw string,
 * the 26-character cap and the separator slots to the base class's appendSeparated helper to build
 * the painted string. It pairs that string with an OffsetMapping built over the same raw text. The
 * thresholds hard-coded in that mapping must stay in step with separatorOffsets, or the cursor
 * lands inside the wrong group.
 */
package pl.velvirix.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import app.text.keepDigits

class GroupedTextTransformation(placeholderColor: Color) :
    PlaceholderPainterBase(placeholderColor) {

    private val separatorOffsets: Set<Int> = setOf(2, 6, 10, 14, 18, 22)

    override fun filter(text: AnnotatedString): TransformedText {
        val originalText: String = text.toString()
        val painted =
            buildAnnotatedString {
                appendSeparated(
                    text = originalText,
                    maxCount = MAX_LENGTH,
                    separationPositions = separatorOffsets,
                    placeholderColor = placeholderColor,
                    ' ',
                )
            }
        val offsetMapping = createOffsetMapping(originalText)
        return TransformedText(painted, offsetMapping)
    }

    private fun createOffsetMapping(originalText: String) =
        object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                var transformedOffset = offset
                // Each threshold is one less than a separator slot, so an offset past the 2nd,
                // 6th, 10th and later characters moves past each inserted space; for example, raw
                // offset 6 passes the first two tests and becomes 8.
                if (offset > 1) transformedOffset++
                if (offset > 5) transformedOffset++
                if (offset > 9) transformedOffset++
                if (offset > 13) transformedOffset++
                if (offset > 17) transformedOffset++
                if (offset > 21) transformedOffset++

                return transformedOffset
            }

            override fun transformedToOriginal(offset: Int): Int {
                var originalOffset = offset
                // These thresholds are the separator slots shifted by the spaces already inserted
                // before them (2, 6+1, 10+2 and so on); for example, displayed offset 8 passes two
                // tests and maps back to 6.
                if (offset > 2) originalOffset--
                if (offset > 7) originalOffset--
                if (offset > 12) originalOffset--
                if (offset > 17) originalOffset--
                if (offset > 22) originalOffset--
                if (offset > 27) originalOffset--

                return originalOffset.coerceAtMost(originalText.length)
            }
        }

    internal companion object {
        private const val MAX_LENGTH: Int = 26

        /**
         * Applies keepDigits and then caps the result at the same MAX_LENGTH that filter passes to
         * appendSeparated.
         */
        internal fun String.toLimitedDigits(): String {
            return this.keepDigits().take(MAX_LENGTH)
        }
    }
}
