/*
 * Copies each frame value of an animation into the held fade-alpha state by calling
 * setFadeAlphaPublic.
 */
package pl.velvirix.ui.feature.box.opening_box

import androidx.compose.runtime.MutableFloatState

internal class CounterSetter(
    private val fadeAlpha: MutableFloatState,
) {
    fun update(value: Float, velocity: Float) {
        setFadeAlphaPublic(fadeAlpha, value)
    }
}
