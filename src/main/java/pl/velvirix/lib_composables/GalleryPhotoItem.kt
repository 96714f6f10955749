/*
 * Pairs a photo URL string with an isFullscreen flag in a data class.
 */
package pl.velvirix.lib_composables

data class GalleryPhotoItem(
    val photoUrl: String,
    val isFullscreen: Boolean
)
