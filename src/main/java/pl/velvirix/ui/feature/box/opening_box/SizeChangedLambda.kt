/*
 * Size-change callback that stores the laid-out height, in pixels, in contentHeight, so readers of
 * that state recompose with it.
 */
package pl.velvirix.ui.feature.box.opening_box

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

private class SizeChangedLambda(
    private val contentHeight: MutableIntState,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(p1: LayoutCoordinates) {
        contentHeight.intValue = p1.size.height
    }
}
