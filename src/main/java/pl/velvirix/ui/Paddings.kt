/*
 * Holds five pixel padding values for content edges and text input sides.
 */
package pl.velvirix.ui

internal data class Paddings(
    val contentStartPaddingPx: Int,
    val contentEndPaddingPx: Int,
    val contentVerticalPaddingPx: Int,
    val textInputLeftPaddingPx: Int,
    val textInputRightPaddingPx: Int,
)
