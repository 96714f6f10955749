package pl.velvirix.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

object XDToggleIconButton {
    /**
     * Height and width in dp of the button around its toggle icon.
     */
    enum class Size(
        val height: Int,
        val width: Int,
        val iconSize: XDToggleIcon.IconSize,
    ) {
        S(height = 36, width = 48, iconSize = XDToggleIcon.IconSize.S),
        M(height = 40, width = 56, iconSize = XDToggleIcon.IconSize.M);

        /**
         * Read from the theme, so only inside a composition.
         */
        val radius: Dp
            @Composable get() = when (this) {
                S -> XDThemeValues.radius.small
                M -> XDThemeValues.radius.medium
            }
    }
}
