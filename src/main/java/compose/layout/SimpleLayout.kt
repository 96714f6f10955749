/*
 * Hosts content in a Compose Layout, applying the caller's modifier and measuring and placing
 * through SimpleLayoutMeasurePolicy.
 */
package compose.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

@Composable
fun SimpleLayout(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) = Layout(
    content = content,
    modifier = modifier,
    measurePolicy = SimpleLayoutMeasurePolicy
)
