/*
 * Records a layout node's bounds relative to the root as a Rect in shared state, refreshing the
 * value each time the callback receives new coordinates.
 */
package pl.velvirix.feature.product

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot

private class UpdateStateFromResult(
    private val state: MutableState<Rect>,
): Function1<LayoutCoordinates, Unit> {
    override fun invoke(it: LayoutCoordinates) {
        state.value = it.boundsInRoot()
    }
}
