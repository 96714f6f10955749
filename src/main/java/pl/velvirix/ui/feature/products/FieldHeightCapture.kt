/*
 * Layout callback that stores the element's measured height, in pixels, into a shared int state
 * each call.
 */
package pl.velvirix.ui.feature.products

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

internal class FieldHeightCapture(
    private val heightState: MutableIntState
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        heightState.intValue = coordinates.size.height
    }
}
