/*
 * Draws a small rounded bar, 32 by 4 dp, in the theme's outline colour, with 8 dp of space above
 * it and 16 dp below.
 */
package pl.velvirix.lib_composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary

@Composable
fun DragHandle(modifier: Modifier = Modifier) {
    // The Surface takes its size from its content. The empty Box gives the bar its dimensions, and
    // the extraLarge shape rounds its ends.
    Surface(
        modifier = modifier.padding(top = 8.dp, bottom = 16.dp),
        shape = MaterialTheme.shapes.extraLarge,
        color = XDThemeValues.color.outline,
    ) {
        Box(Modifier.size(width = 32.dp, height = 4.dp))
    }
}

/**
 * Preview showing the handle with the default modifier.
 */
@Composable
@MethodMarkerSecondary
private fun DragHandlePreview() {
    DragHandle()
}
