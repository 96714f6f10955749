/*
 * Waits 500 ms, then animates revealProgress from 0 to 1 over 300 ms, so it reaches 1 about 800 ms
 * after start. The curve's control points give an ease-in.
 */
package pl.velvirix.ui.feature.box.opening_box

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.delay

internal suspend fun RevealDelayCoroutine(
    revealProgress: MutableFloatState,
) {
    delay(500L)
    animate(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = 300,
            easing = CubicBezierEasing(0.32f, 0f, 0.67f, 0f),
        ),
    ) { value, _ -> revealProgress.floatValue = value }
}
