/*
 * Tweens the offset from 1 down to 0 over 400 ms with the caller's easing, and OffsetSetter writes
 * each frame. The start value is always 1 and does not depend on the offset's current value.
 */
package pl.velvirix.ui.feature.box.opening_box

import androidx.compose.runtime.MutableFloatState

import animation.Animations
import animation.BezierEasing
import animation.TweenSpecHelper

internal suspend fun revealContent(
    easing: BezierEasing,
    offset: MutableFloatState,
) {
    val spec = TweenSpecHelper.tween(
        durationMillis = 400,
        easing = easing,
    )
    Animations.animate(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = spec,
        block = OffsetSetter(offset)::update,
    )
}
