/*
 * Holds one composable lambda, created once with the object, that renders
 * AnimatedVisibilityContent in the receiving AnimatedVisibilityScope.
 */
package pl.velvirix.feature.product

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal object ProductScreenSingletons {
    val contentLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        AnimatedVisibilityContent.render(this)
    }
}
