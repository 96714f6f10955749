/*
 * Slides a horizontal offset from 0 to the value that centres the scaled content in the space
 * right of leftSize. The slide takes 600 ms with the caller's easing, and CenterOffsetSetter
 * writes each frame into offset.
 */
package pl.velvirix.ui.feature.box.opening_box

import androidx.compose.runtime.MutableFloatState

import animation.Animations
import animation.BezierEasing
import animation.TweenSpecHelper

internal suspend fun centerSlide(
    widthPx: Float,
    scaledSize: Float,
    leftSize: Float,
    easing: BezierEasing,
    offset: MutableFloatState,
) {
    // Horizontal offset that centres the content, never negative.
    val target = ((widthPx - scaledSize - leftSize) / 2f).coerceAtLeast(0f)
    val spec = TweenSpecHelper.tween(durationMillis = 600, easing = easing)
    // With widthPx 1000, scaledSize 600 and leftSize 200 the offset runs from 0 to 100. If the two
    // sizes exceed the width, the target is 0.
    Animations.animate(
        initialValue = 0f,
        targetValue = target,
        animationSpec = spec,
        block = CenterOffsetSetter(offset)::update,
    )
}
