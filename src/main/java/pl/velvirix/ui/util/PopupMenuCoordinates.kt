/*
 * Holds a popup menu's position and size as four integers.
 */
package pl.velvirix.ui.util

data class PopupMenuCoordinates(
    val menuX: Int,
    val menuY: Int,
    val menuWidth: Int,
    val menuHeight: Int
)
