/*
 * Saves the laid-out element's position relative to the root into the offset state each time it is
 * invoked. It records a position, not a size.
 */
package pl.velvirix.feature.product

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

import androidx.compose.runtime.MutableState

private class SizeChangeListener(private val priceLabel: MutableState<Offset>) : (LayoutCoordinates) -> Unit {
    override fun invoke(size: LayoutCoordinates) = storeSize(size)
    private fun storeSize(size: LayoutCoordinates) {
        // Each call overwrites the previously stored offset.
        priceLabel.value = size.positionInRoot()
    }
}
