/*
 * Tweens a value from 0 to 1 over 600 ms with the caller's easing, and SecondaryOffsetSetter
 * writes each frame into the given state. launchSplit runs it beside centerSlide, which has the
 * same duration.
 */
package pl.velvirix.ui.feature.box.opening_box

import androidx.compose.runtime.MutableFloatState

import animation.Animations
import animation.BezierEasing
import animation.TweenSpecHelper

internal suspend fun secondaryAnimation(
    easing: BezierEasing,
    offset: MutableFloatState,
) {
    val spec = TweenSpecHelper.tween(durationMillis = 600, easing = easing)
    Animations.animate(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = spec,
        block = SecondaryOffsetSetter(offset)::update,
    )
}
