package pl.velvirix.ui

import androidx.compose.runtime.Composable
import pl.velvirix.ui.resources.XDColorPalettes
import pl.velvirix.ui.resources.XDColorTokens
import pl.velvirix.ui.resources.XDOpacities
import pl.velvirix.ui.resources.XDRadiuses
import pl.velvirix.ui.resources.XDTypographies

/**
 * The theme values under the names the components read them by; every value is the one
 * XDThemeValues gives, so both follow the same theme.
 */
object XDTheme {

    val colors: XDColorTokens
        @Composable
        get() = XDThemeValues.color

    val color: XDColorTokens
        @Composable
        get() = XDThemeValues.color

    val palettes: XDColorPalettes
        @Composable
        get() = XDThemeValues.colorPalette

    val colorPalettes: XDColorPalettes
        @Composable
        get() = XDThemeValues.colorPalette

    val typography: XDTypographies
        @Composable
        get() = XDThemeValues.typography

    val radius: XDRadiuses
        @Composable
        get() = XDThemeValues.radius

    val opacity: XDOpacities
        @Composable
        get() = XDThemeValues.opacity
}
