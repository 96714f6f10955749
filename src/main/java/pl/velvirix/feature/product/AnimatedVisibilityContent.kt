/*
 * Draws an indeterminate CircularProgressIndicator in the theme's textPrimary color;
 * ProductScreenSingletons calls render from its AnimatedVisibilityScope content lambda.
 */
package pl.velvirix.feature.product

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import pl.velvirix.ui.XDThemeValues

internal object AnimatedVisibilityContent {
    @Composable
    fun render(scope: AnimatedVisibilityScope) {
        CircularProgressIndicator(color = XDThemeValues.color.textPrimary)
    }
}
