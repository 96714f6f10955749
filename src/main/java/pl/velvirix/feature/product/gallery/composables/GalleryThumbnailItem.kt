package pl.velvirix.feature.product.gallery.composables

import pl.velvirix.ui.XDResources

/**
 * Miniatura w rzędzie miniatur galerii.
 *
 * @property photoUrl URL miniatury.
 * @property tag dowolna wartość.
 * @property selected czy miniatura jest zaznaczona.
 * @property overlayIcon jeśli nie null - ikona nakładana na miniaturę.
 * @property hasTrailingDivider czy po miniaturze jest separator.
 */
data class GalleryThumbnailItem(
    val photoUrl: String,
    val selected: Boolean,
    val overlayIcon: XDResources.Icon? = null,
    val hasTrailingDivider: Boolean = false,
    val tag: Any? = null
)
