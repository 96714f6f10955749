package pl.velvirix.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object XDToggleIcon {
    /**
     * Track width and height and thumb diameter; the thumb leaves a 2dp gap to the track's edges.
     */
    enum class IconSize(val width: Dp, val height: Dp, val thumbSize: Dp) {
        S(width = 32.dp, height = 16.dp, thumbSize = 12.dp),
        M(width = 40.dp, height = 20.dp, thumbSize = 16.dp),
    }
}
