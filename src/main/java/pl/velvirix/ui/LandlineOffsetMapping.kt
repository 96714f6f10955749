package pl.velvirix.ui

import androidx.compose.ui.text.input.OffsetMapping

/**
 * Maps cursor offsets for a number that includes separators added by the
 * transformation: spaces there come after the 3rd and 6th digit of the original
 * text (e.g. `999 999 999`).
 */
class LandlineOffsetMapping(private val text: String) : OffsetMapping {
  /**
   * E.g. transformed 4 → 3 and 8 → 6. Positions past the typed digits clamp to text.length.
   */
  override fun transformedToOriginal(offset: Int): Int =
    (if (offset > 3) offset - (if (offset <= 7) 1 else 2) else offset)
      .coerceAtMost(text.length)

  /**
   * E.g. original 3 → 4 and 6 → 8 in `999 999 999`.
   */
  override fun originalToTransformed(offset: Int): Int =
    if (offset > 2) offset + (if (offset <= 5) 1 else 2) else offset
}
