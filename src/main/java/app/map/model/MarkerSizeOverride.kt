/*
 * Holds a marker width and height in pixels as an immutable value.
 */
package app.map.model

data class MarkerSizeOverride(

    val widthPx: Int,
    val heightPx: Int,

)
