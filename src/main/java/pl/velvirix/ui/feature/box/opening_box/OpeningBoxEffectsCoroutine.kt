/*
 * Starts the sound, the box progress with the lights fade toward progressTarget, and the delayed
 * reveal, all in parallel in the receiver scope. They are children of that scope, so cancelling
 * the scope stops all three. Only the reveal job is returned, so cancelling it alone leaves sound
 * and progress running.
 */
package pl.velvirix.ui.feature.box.opening_box

import android.media.MediaPlayer
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.box.ui.OpeningBoxUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun CoroutineScope.OpeningBoxEffectsCoroutine(
    state: OpeningBoxUiState?,
    player: MediaPlayer,
    volume: Float,
    isPlaying: MutableState<Boolean>,
    soundLevel: MutableFloatState,
    progressTarget: Float,
    easing: CubicBezierEasing,
    boxProgress: MutableFloatState,
    lightsAlpha: MutableFloatState,
    revealProgress: MutableFloatState, // 0f to 1f (delayed progress)
): Job {
    launch { //sound on start
        pl.velvirix.ui.feature.box.opening_box.SoundStartCoroutine(
            player,
            volume,
            isPlaying,
            soundLevel,
        )
    }
    launch { // progress on start
        ProgressCoroutine(
            boxProgress,
            lightsAlpha,
            progressTarget,
            easing,
        )
    }
    return launch { // reveal on start
        RevealDelayCoroutine(
            revealProgress,
        )
    }
}
