/*
 * Waits 300 ms and sets the slide offset once through setSlideOffsetPublic. It then tweens the
 * scale state from 1 to 8 over 500 ms with the caller's easing, and ProgressSetter writes each
 * frame.
 */
package pl.velvirix.ui.feature.box.opening_box

import androidx.compose.runtime.MutableFloatState

import animation.Animations
import animation.BezierEasing
import animation.TweenSpecHelper

import kotlinx.coroutines.delay

internal suspend fun progressAnimation(
    adaptiveFactor: Float,
    easing: BezierEasing,
    offset: MutableFloatState,
    scale: MutableFloatState,
) {
    // If the coroutine is cancelled during this wait, neither state is changed.
    delay(300)
    // With adaptiveFactor 0.5 the offset is set to 1.5 before the scale tween starts.
    setSlideOffsetPublic(offset, 1f + adaptiveFactor)
    val spec = TweenSpecHelper.tween(
        durationMillis = 500,
        easing = easing,
    )
    Animations.animate(
        initialValue = 1f,
        targetValue = 8f,
        animationSpec = spec,
        block = ProgressSetter(scale)::update,
    )
}
