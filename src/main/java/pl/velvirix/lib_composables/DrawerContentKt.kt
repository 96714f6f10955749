/*
 * Wraps caller content in a Surface painted with the container color and hooked to a nested-scroll
 * connection, so scrolling inside the content is shared with its parent.
 */
package pl.velvirix.lib_composables

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import pl.velvirix.ui.XDTheme

@Composable
fun DrawerContent(
    modifier: Modifier = Modifier,
    nestedScrollConnection: NestedScrollConnection = rememberNestedScrollInteropConnection(),
    containerColor: Color = XDTheme.color.surface,
    content: @Composable () -> Unit
) {
    // By default the connection is the View interop one, for hosting this inside a scrolling
    // Android View parent.
    Surface(
        modifier = modifier
            .nestedScroll(nestedScrollConnection),
        color = containerColor
    ) {
        content()
    }
}
