/*
 * MediaRouter callback that, whenever a route's volume changes, passes the playing flag, the new
 * volume and its maximum to applyRouteVolume on the player.
 */
package pl.velvirix.ui.feature.box.opening_box

import android.media.MediaPlayer
import android.media.MediaRouter
import androidx.compose.runtime.MutableState

private class VolumeChangeCallback(
    private val player: MediaPlayer,
    private val isPlaying: MutableState<Boolean>
) : MediaRouter.SimpleCallback() {
    override fun onRouteVolumeChanged(router: MediaRouter, info: MediaRouter.RouteInfo) {
        player.applyRouteVolume(isPlaying, info.volume, info.volumeMax)
    }
}
