/*
 * Holds a photo URL with an optional overlay icon and an untyped tag.
 */
package ui.product

import pl.velvirix.ui.XDResources

data class PhotoWithOverlay(
    val photoUrl: String,
    val overlayIcon: XDResources.Icon? = null,
    val tag: Any? = null
)
