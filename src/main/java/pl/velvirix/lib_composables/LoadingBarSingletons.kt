/*
 * Holds a single replaceable composable lambda, invoked with an AnimatedVisibilityScope receiver,
 * so callers can pass it straight to AnimatedVisibility.
 */
package pl.velvirix.lib_composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDThemeValues

/**
 * Because the lambda is a var on a singleton object, reassigning it changes the bar for every
 * later composition that reads it.
 */
object LoadingBarSingletons {

    // Content shown inside AnimatedVisibility while loading: a full-width 3dp progress bar.
    var loadingBarComposable: @Composable AnimatedVisibilityScope.() -> Unit =
        @Composable {
            // No progress value is passed, so this Material3 overload draws an indeterminate
            // animation.
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(3.dp),
                color = XDThemeValues.color.progressIndicator,
            )
        }
}
