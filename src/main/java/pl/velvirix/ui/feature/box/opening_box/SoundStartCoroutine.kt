/*
 * Starts the MediaPlayer if that was asked for, then fades a value from 0 to alpha over 400 ms and
 * writes each frame through AlphaSetter. The fade uses a fixed Bezier curve instead of an easing
 * passed in by the caller.
 */
package pl.velvirix.ui.feature.box.opening_box

import android.media.MediaPlayer

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

import animation.Animations
import animation.BezierEasing
import animation.TweenSpecHelper

import app.box.ui.OpeningBoxUiState

internal suspend fun soundStart(
    state: OpeningBoxUiState,
    player: MediaPlayer,
    alpha: Float,
    animationRequested: MutableState<Boolean>,
    offset: MutableFloatState,
) {
    // Sound plays only when a play request is set and the UI state has sound on. The fade below
    // runs in either case.
    if (isPlayRequested(animationRequested) && state.isSoundOn) {
        player.start()
    }
    val spec = TweenSpecHelper.tween(
        durationMillis = 400,
        easing = BezierEasing(0.65f, 0f, 0.35f, 1f),
    )
    Animations.animate(
        initialValue = 0f,
        targetValue = alpha,
        animationSpec = spec,
        block = AlphaSetter(offset)::update,
    )
}
