/*
 * Single access point for design tokens. Each property reads a composition local, so it works only
 * inside composition and returns whatever value the nearest enclosing provider set. The color
 * property picks the dark or light token set on every read from isSystemInDarkTheme. colors,
 * colorScheme and palettes are plain aliases forwarding to color and colorPalette.
 */
package pl.velvirix.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import pl.velvirix.ui.resources.ResourceHolder
import pl.velvirix.ui.resources.XDBorderWidths
import pl.velvirix.ui.resources.XDColorPalettes
import pl.velvirix.ui.resources.XDColorTokens
import pl.velvirix.ui.resources.XDOpacities
import pl.velvirix.ui.resources.XDRadiuses
import pl.velvirix.ui.resources.XDShadows
import pl.velvirix.ui.resources.XDTypographies

object XDThemeValues {

    val borderWidth: XDBorderWidths
        @Composable
        get() = LocalBorderWidths.current

    // Dark or light token set, following the system theme.
    val color: XDColorTokens
        @Composable
        get() = if (isSystemInDarkTheme()) {
            LocalDarkModelText.current
        } else {
            LocalLightModelText.current
        }

    val colorPalette: XDColorPalettes
        @Composable
        get() = LocalXDColorPalettes.current

    val icons: ResourceHolder
        @Composable
        get() = LocalReferenceHolder.current

    val opacity: XDOpacities
        @Composable
        get() = LocalOpacities.current

    val radius: XDRadiuses
        @Composable
        get() = LocalRadiuses.current

    val shadow: XDShadows
        @Composable
        get() = LocalShadows.current

    val typography: XDTypographies
        @Composable
        get() = LocalTypographies.current

    // Other names the screens read for the same values.
    val colors: XDColorTokens
        /**
         * colors and colorScheme both go through color, so they share its dark or light switch,
         * and a change to color changes all three.
         */
        @Composable
        get() = color

    val colorScheme: XDColorTokens
        @Composable
        get() = color

    val palettes: XDColorPalettes
        /**
         * Forwards to colorPalette, so both names always read the same provider.
         */
        @Composable
        get() = colorPalette
}
