/*
 * Copies each frame of the 1-to-8 tween in progressAnimation into the scale state by calling
 * setTopScale.
 */
package pl.velvirix.ui.feature.box.opening_box

import androidx.compose.runtime.MutableFloatState

internal class ProgressSetter(
    private val scale: MutableFloatState,
) {
    fun update(value: Float, velocity: Float) {
        setTopScale(scale, value)
    }
}
