/*
 * Holds a point that popups are placed against; getCorrectedPopupPosition treats x as the popup's
 * right edge and y as its top.
 */
package pl.velvirix.ui.util

data class PopupAnchorPoint(val x: Int, val y: Int)
