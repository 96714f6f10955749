/*
 * Copies each frame of the 0-to-1 tween in secondaryAnimation into the held state by calling
 * setTopAlpha.
 */
package pl.velvirix.ui.feature.box.opening_box

import androidx.compose.runtime.MutableFloatState

internal class SecondaryOffsetSetter(
    private val offset: MutableFloatState,
) {
    fun update(value: Float, velocity: Float) {
        setTopAlpha(offset, value)
    }
}
