package pl.velvirix.feature.product.gallery.composables

/**
 * Wideo.
 *
 * @property photoUrl URL miniatury.
 * @property tag dowolna wartość.
 */
data class GalleryMovieItem(
    val photoUrl: String,
    val tag: Any? = null
)
