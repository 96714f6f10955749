package pl.velvirix.ui

import androidx.compose.runtime.Composable
import pl.velvirix.ui.resources.XDColorTokens
import pl.velvirix.ui.resources.XDTypographies

/**
 * The app screens' name for the design system's theme: the same colours and type as
 * XDThemeValues.
 */
object AppTheme {

    val colors: XDColorTokens
        @Composable
        get() = XDThemeValues.color

    val typography: XDTypographies
        @Composable
        get() = XDThemeValues.typography
}
