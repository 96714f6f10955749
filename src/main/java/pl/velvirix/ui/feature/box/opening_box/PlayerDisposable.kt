/*
 * Cleanup result for a DisposableEffect: it first clears the visibility flag through
 * setPlayerVisible, then releases the MediaPlayer.
 */
package pl.velvirix.ui.feature.box.opening_box

import android.media.MediaPlayer

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

internal class PlayerDisposable(
    private val player: MediaPlayer,
    private val visibleState: MutableState<Boolean>,
) : DisposableEffectResult {
    override fun dispose() {
        setPlayerVisible(visibleState, false)
        // After release this player cannot be started or reused.
        player.release()
    }
}
