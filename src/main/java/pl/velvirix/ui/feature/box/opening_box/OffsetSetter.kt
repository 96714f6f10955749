/*
 * Copies each frame value of the 1-to-0 tween in revealContent into the held offset by calling
 * setAnimatedFloatPublicC.
 */
package pl.velvirix.ui.feature.box.opening_box

import androidx.compose.runtime.MutableFloatState

internal class OffsetSetter(
    private val offset: MutableFloatState,
) {
    fun update(value: Float, velocity: Float) {
        setAnimatedFloatPublicC(offset, value)
    }
}
