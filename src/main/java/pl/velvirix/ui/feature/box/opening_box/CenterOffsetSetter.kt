/*
 * Copies each frame value of the tween in centerSlide into the held offset state by calling
 * setAnimatedFloatPublic.
 */
package pl.velvirix.ui.feature.box.opening_box

import androidx.compose.runtime.MutableFloatState

internal class CenterOffsetSetter(
    private val offset: MutableFloatState,
) {
    fun update(value: Float, velocity: Float) {
        setAnimatedFloatPublic(offset, value)
    }
}
