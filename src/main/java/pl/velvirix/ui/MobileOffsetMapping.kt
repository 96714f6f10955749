package pl.velvirix.ui

import androidx.compose.ui.text.input.OffsetMapping

/**
 * Maps cursor offsets for a number that includes separators added by the
 * transformation: spaces there come after the 2nd, 5th and 7th digit of the original
 * text (e.g. `99 999 99 99`).
 */
class MobileOffsetMapping(private val text: String) : OffsetMapping {
  /**
   * E.g. transformed 3 → 2, 7 → 5, 10 → 7. Results past the typed digits clamp to text.length.
   */
  override fun transformedToOriginal(offset: Int): Int =
    (if (offset > 2) offset - (if (offset <= 6) 1 else if (offset <= 9) 2 else 3) else offset)
      .coerceAtMost(text.length)

  /**
   * E.g. original 2 → 3, 5 → 7, 7 → 10 in `99 999 99 99`.
   */
  override fun originalToTransformed(offset: Int): Int =
    if (offset > 1) offset + (if (offset <= 4) 1 else if (offset <= 6) 2 else 3) else offset
}
