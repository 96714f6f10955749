package pl.velvirix.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import app.text.keepDigits

/**
 * Groups digits into chunks of 3 separated by a space (e.g. `123456` -> `123 456`). Intended for
 * display purposes in UI such as text fields. The digits are reduced to your input length (6).
 */
class SpacedGroupTransformation(placeholderColor: Color) :
  PlaceholderPainterBase(placeholderColor) {

  // a space is inserted after the 3rd digit
  private val SPACE_AFTER_INDEXES = setOf(3)

  /**
   * The text is not filtered here. The output is capped at GROUP_LENGTH, with one space after the
   * 3rd digit. leadingDigits trims input to that length.
   */
  override fun filter(text: AnnotatedString): TransformedText {
    val digits = text.toString()
    val formatted = AnnotatedString.Builder()

    formatted.appendSeparated(
      digits,
      GROUP_LENGTH,
      SPACE_AFTER_INDEXES,
      placeholderColor,
      SPACE,
    )

    val formattedTextContent = formatted.toAnnotatedString()
    // Built per call, so clamping uses the current text length.
    val offsetMapping = createOffsetMapping(digits)

    return TransformedText(formattedTextContent, offsetMapping)
  }

  private fun createOffsetMapping(originalText: String): OffsetMapping =
    SpacedGroupOffsetMapping(originalText)

  companion object {
    private const val GROUP_LENGTH = 6
    private const val SPACE = ' '

    // Keeps at most six characters of the keepDigits result, e.g. 1234567 becomes 123456.
    fun String.leadingDigits(): String = this.keepDigits().take(GROUP_LENGTH)
  }
}
