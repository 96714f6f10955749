/*
 * Provides twelve preview samples of strength data, numbered 0 through 11.
 */
package pl.velvirix.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import pl.velvirix.ui.PasswordStrength.Data as StrengthData

internal class PasswordStrengthHolder : PreviewParameterProvider<StrengthData> {
    private val state = sequenceOf(
        *Array(12) {
            // Numbers 0–3 map to Weak, 4–7 to Good and 8–11 to Great, so number 5 yields Data(5,
            // Good).
            val variant = when (it) {
                in 0..3 -> PasswordStrength.Variant.Weak
                in 4..7 -> PasswordStrength.Variant.Good
                else -> PasswordStrength.Variant.Great
            }
            StrengthData(it, variant)
        }
    )

    override val values: Sequence<StrengthData>
        get() = state
}
