/*
 * Layout callback that writes the element's position in the window and its measured size into two
 * shared Compose states, so its latest bounds can be read elsewhere.
 */
package pl.velvirix.ui.feature.products

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.IntSize

internal class FieldLayoutListener(
    private val positionState: MutableState<Offset>,
    private val sizeState: MutableState<IntSize>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        positionState.value = coordinates.positionInWindow()
        sizeState.value = coordinates.size
    }
}
