/*
 * Stores only the height of each reported IntSize into intState. Width is dropped, so a width-only
 * change writes the same height again.
 */
package pl.velvirix.ui.feature.product

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize

class SizeChangeListener(private val intState: MutableIntState) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        onSizeChanged(size)
    }

    fun onSizeChanged(size: IntSize) {
        setIntStateValuePublic(intState, size.height)
    }
}
