package pl.velvirix.feature.product.gallery.composables

/**
 * Zdjęcie 3D.
 *
 * @property photoUrl URL miniatury.
 * @property tag dowolna wartość.
 */
data class GalleryPhoto3DItem(
    val photoUrl: String,
    val tag: Any? = null
)
