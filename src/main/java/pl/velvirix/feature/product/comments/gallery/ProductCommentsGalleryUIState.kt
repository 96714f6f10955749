/*
 * Holds one immutable snapshot of what the comments photo gallery screen shows: the toolbar title,
 * the photos and the page to open first, the related comment, a one-off command, a message and a
 * loading flag.
 */
package pl.velvirix.feature.product.comments.gallery

import pl.velvirix.feature.product.comments.composables.CommentItem
import pl.velvirix.lib_composables.GalleryPhotoItem
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.emptyDeferrableString

internal data class ProductCommentsGalleryUIState(
    val toolbarTitle: DeferrableString,
    val photoItems: List<GalleryPhotoItem>,
    val initialPhotoIndex: Int,
    val commentItem: CommentItem?,
    val command: ProductCommentsGalleryViewModel.Action?,
    val uiMessage: UIMessage?,
    val loading: Boolean,
) {
    companion object {
        /**
         * Baseline with nothing loaded; initialPhotoIndex 0 points at the first photo once any
         * exist.
         */
        val EMPTY = ProductCommentsGalleryUIState(
            toolbarTitle = emptyDeferrableString(),
            photoItems = emptyList(),
            initialPhotoIndex = 0,
            commentItem = null,
            command = null,
            uiMessage = null,
            loading = false,
        )
    }
}
