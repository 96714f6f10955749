/*
 * Layout callback that stores the element's window position and measured size into two shared
 * Compose states each time it is called, so other code can read its current bounds.
 */
package pl.velvirix.ui.feature.products

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.IntSize

internal class SearchTextChangeListener(
    private val positionState: MutableState<Offset>,
    private val sizeState: MutableState<IntSize>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        positionState.value = coordinates.positionInWindow()
        sizeState.value = coordinates.size
    }
}
