/*
 * Holds the sizing table and test tags for the radio button, and the class itself keeps no state.
 * Each size fixes the height, the radio icon size, an icon negative margin, the minimum side
 * paddings and the font size.
 */
package pl.velvirix.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

class XDRadioButton {
    enum class Size(
        val height: Int,
        val radioIconSize: XDRadioIcon.IconSize,
        val iconNegativeMargin: Int,
        val minPaddingLeft: Int,
        val minPaddingRight: Int,
        val fontSize: Int,
    ) {
        S(
            height = 36,
            radioIconSize = XDRadioIcon.IconSize.S,
            iconNegativeMargin = 4,
            minPaddingLeft = 14,
            minPaddingRight = 12,
            fontSize = 14,
        ),

        M(
            height = 40,
            radioIconSize = XDRadioIcon.IconSize.M,
            iconNegativeMargin = 6,
            minPaddingLeft = 16,
            minPaddingRight = 14,
            fontSize = 14,
        );

        /**
         * Readable only during composition because the radius comes from XDThemeValues; the when
         * must cover every entry, so adding a size needs a new branch here.
         */
        val radius: Dp
            @Composable get() = when (this) {
                S -> XDThemeValues.radius.small
                M -> XDThemeValues.radius.medium
            }
    }

    companion object {
        const val RootTag = "XDRadioButton"
        const val LabelTag = "XDRadioButtonLabel"
    }
}
