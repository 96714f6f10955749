/*
 * Holds one immutable snapshot of everything the gallery screen draws: tabs, the selected tab and
 * photo indices, the items and thumbnails, fullscreen mode, a pending message and a loading flag.
 */
package pl.velvirix.feature.product.gallery

import pl.velvirix.feature.product.gallery.composables.GalleryThumbnailItem
import pl.velvirix.lib_ui_common.UIMessage

internal data class ProductGalleryUIState(
    val tabs: List<ProductGalleryViewModel.GalleryTab>,
    val selectedTabIndex: Int,
    val selectedPhotoIndex: Int,
    val galleryItems: List<Any>,
    val galleryThumbnailItems: List<GalleryThumbnailItem>,
    val isFullScreen: Boolean,
    val uiMessage: UIMessage?,
    val loading: Boolean
) {
    companion object {
        /**
         * Both indices start at 0 while all the lists are empty, so index 0 only points at a real
         * item once the lists are filled.
         */
        val empty = ProductGalleryUIState(
            tabs = emptyList(),
            selectedTabIndex = 0,
            selectedPhotoIndex = 0,
            galleryItems = emptyList(),
            galleryThumbnailItems = emptyList(),
            isFullScreen = false,
            uiMessage = null,
            loading = false
        )
    }
}
