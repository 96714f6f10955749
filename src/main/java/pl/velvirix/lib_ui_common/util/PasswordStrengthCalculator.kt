/*
 * Maps a password length to a number of strength bars and a variant: lengths 0–1 give no bars,
 * lengths up to passwordFirstBarCharacterCount give one, and each further character adds one bar.
 */
package pl.velvirix.lib_ui_common.util

import pl.velvirix.ui.PasswordStrength

class PasswordStrengthCalculator(
    private val passwordFirstBarCharacterCount: Int,
) {

    fun passwordStrengthFor(passwordLength: Int): PasswordStrength.Data {
        val strengthBarsCount =
            when (passwordLength) {
                in 0..1 -> 0
                in 2..passwordFirstBarCharacterCount -> 1
                else -> passwordLength - passwordFirstBarCharacterCount + 1
            }

        val strengthVariant =
            when (passwordLength) {
                in 0..7 -> PasswordStrength.Variant.Weak
                in 8..10 -> PasswordStrength.Variant.Good
                else -> PasswordStrength.Variant.Great
            }

        return PasswordStrength.Data(strengthBarsCount, strengthVariant)
    }
}
