/*
 * A reduced form of the radio button sizing table: each size keeps only its height and radio icon
 * size, and radius reads the theme's small or medium value during composition.
 */
package pl.velvirix.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

class XDRadioIconButton {
    enum class Size(
        val height: Int,
        val radioIconSize: XDRadioIcon.IconSize,
    ) {
        S(
            height = 36,
            radioIconSize = XDRadioIcon.IconSize.S,
        ),

        M(
            height = 40,
            radioIconSize = XDRadioIcon.IconSize.M,
        );

        val radius: Dp
            @Composable get() = when (this) {
                S -> XDThemeValues.radius.small
                M -> XDThemeValues.radius.medium
            }
    }

    companion object {
        const val RootTag = "XDRadioIconButton"
    }
}
