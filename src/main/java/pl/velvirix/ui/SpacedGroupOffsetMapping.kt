/*
 * Translates cursor positions between up to six digits and their display with a space after the
 * third digit.
 */
package pl.velvirix.ui

import androidx.compose.ui.text.input.OffsetMapping

internal class SpacedGroupOffsetMapping(private val text: String) : OffsetMapping {
  // The separator appears after the 3rd digit
  override fun transformedToOriginal(offset: Int): Int {
    val result = if (offset > 3) offset - 1 else offset
    return result.coerceAtMost(text.length)
  }

  /**
   * Original offset 3 maps to 4, past the space.
   */
  override fun originalToTransformed(offset: Int): Int = if (offset > 2) offset + 1 else offset
}
