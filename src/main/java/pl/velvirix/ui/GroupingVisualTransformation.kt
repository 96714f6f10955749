/*
 * Displays text-field input rebuilt through appendSeparatedText, using a '-' separator, group
 * settings and the placeholder colour held by the base class. It pairs that display text with an
 * offset mapping so cursor positions move between raw and shown text. The mapping assumes exactly
 * one separator.
 */
package pl.velvirix.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import app.text.keepDigits

class GroupingVisualTransformation(placeholderColor: Color) :
	PlaceholderPainterBase(placeholderColor) {

	private val groupSizes: Set<Int> = setOf(2)

	override fun filter(text: AnnotatedString): TransformedText {
		val strippedText = text.toString()
		val builder = AnnotatedString.Builder()

		builder.appendSeparatedText(
			strippedText, GROUP_SIZE, groupSizes, placeholderColor, '-'
		)

		return TransformedText(builder.toAnnotatedString(), createOffsetMapping(strippedText))
	}

	private fun createOffsetMapping(originalText: String): OffsetMapping = TextOffsetMapping(originalText)

	// Accounts for the single separator inserted after the second character.
	private class TextOffsetMapping(private val originalText: String) : OffsetMapping {
		// Offsets 0 and 1 lie before the separator; from 2 on they shift right by one, so raw
		// offset 2 becomes 3.
		override fun originalToTransformed(offset: Int): Int = if (offset > 1) offset + 1 else offset

		// Inverse shift, capped at the raw length: for raw "12345", shown offset 6 maps to 5 and
		// offset 3 maps to 2.
		override fun transformedToOriginal(offset: Int): Int =
			(if (offset > 2) offset - 1 else offset).coerceAtMost(originalText.length)
	}

	companion object {
		private const val GROUP_SIZE = 5

		/**
		 * Returns the last five characters of what keepDigits gives back; shorter results come
		 * back whole.
		 */
		fun String.abbreviate() = this.keepDigits().takeLast(GROUP_SIZE)
	}
}
