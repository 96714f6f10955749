/*
 * Defines the settings for a toggle button: a side alignment and two fixed size presets whose
 * dimensions are constants, while the corner radius and text style come from the theme and can
 * only be read inside a composable.
 */
package pl.velvirix.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object XDToggleButton {

    enum class Align {
        Right,
        Left
    }

    /**
     * Sealed, so the when in radius must cover every subclass, and a new preset needs its own
     * radius branch.
     */
    sealed class Size(
        val height: Dp,
        val toggleIconSize: XDToggleIcon.IconSize,
        val iconNegativeMargin: Dp,
        val iconDistanceBetween: Dp,
        val minPaddingLeft: Dp,
        val minPaddingRight: Dp
    ) {

        val radius: Dp
            @Composable get() = when (this) {
                Large -> XDThemeValues.radius.large
                Medium -> XDThemeValues.radius.medium
            }

        val typography: TextStyle
            @Composable get() = XDThemeValues.typography.label

        object Large : Size(
            height = 36.dp,
            toggleIconSize = XDToggleIcon.IconSize.S,
            iconNegativeMargin = 4.dp,
            iconDistanceBetween = 4.dp,
            minPaddingLeft = 12.dp,
            minPaddingRight = 14.dp
        )

        object Medium : Size(
            height = 40.dp,
            toggleIconSize = XDToggleIcon.IconSize.M,
            iconNegativeMargin = 6.dp,
            iconDistanceBetween = 4.dp,
            minPaddingLeft = 14.dp,
            minPaddingRight = 16.dp
        )

        companion object {

            /**
             * The getter builds a fresh list on each read, with Large before Medium.
             */
            val sizes: List<Size>
                get() = listOf(Large, Medium)
        }
    }
}
