/*
 * Copies each frame value of the alpha tween in soundStart into the held state by calling
 * setAnimatedFloatPublicB.
 */
package pl.velvirix.ui.feature.box.opening_box

import androidx.compose.runtime.MutableFloatState

internal class AlphaSetter(
    private val offset: MutableFloatState,
) {
    fun update(value: Float, velocity: Float) {
        setAnimatedFloatPublicB(offset, value)
    }
}
