/*
 * Holds shared composable lambdas for the comments gallery: a small themed bar built from a
 * fixed-size box, and a centered loading spinner meant to run as animated-visibility content.
 */
package pl.velvirix.feature.product.comments.gallery

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDThemeValues

object ProductCommentsGalleryComposables {
    val spacerComposable = @Composable {
        Box(modifier = Modifier.size(48.dp, 4.dp))
    }
    /**
     * Wraps the 48×4 dp spacer box in a border-colored, medium-shaped surface, giving a small bar
     * with 8 dp above and 16 dp below.
     */
    val textComposable = @Composable {
        Surface(
            modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
            shape = MaterialTheme.shapes.medium,
            color = XDThemeValues.color.border,
            content = spacerComposable
        )
    }
    /**
     * Its AnimatedVisibilityScope receiver lets it be passed directly as AnimatedVisibility
     * content.
     */
    val animatedBoxComposable: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(
                modifier = Modifier.size(48.dp),
                color = XDThemeValues.color.loading
            )
        }
    }
}
