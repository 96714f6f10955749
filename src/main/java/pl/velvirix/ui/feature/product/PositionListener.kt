/*
 * On each call, records where a laid-out element sits by writing an Offset, built from
 * LayoutCoordinatesKt.g of the coordinates, into offsetState.
 */
package pl.velvirix.ui.feature.product

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LayoutCoordinatesKt

class PositionListener(private val offsetState: MutableState<Offset>) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        onPositioned(it)
    }

    fun onPositioned(it: LayoutCoordinates) {
        // Each write replaces the whole Offset in the state, so readers of offsetState see the
        // latest placement.
        writeColorStatePublic(offsetState, Offset(LayoutCoordinatesKt.g(it)))
    }
}
