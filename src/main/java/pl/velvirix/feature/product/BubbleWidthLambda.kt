/*
 * Writes the measured height, not the width, into the shared int state each time a size arrives.
 */
package pl.velvirix.feature.product

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize

private class BubbleWidthLambda(private val mutableWidth: MutableIntState) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) = updateWidth(size)
    private fun updateWidth(size: IntSize) {
        mutableWidth.intValue = size.height
    }
}
