/*
 * Holds what the comments-to-evaluate screen renders: the item list, whether to show sorting, a
 * loading flag, an optional message and a pending view-model event.
 */
package pl.velvirix.feature.profile.my_comments.comments_to_evaluate

import pl.velvirix.feature.profile.my_comments.common.composables.CommentsToEvaluateCarouselProductItem
import pl.velvirix.lib_ui_common.UIMessage

data class CommentsToEvaluateUIState(
    val items: List<CommentsToEvaluateCarouselProductItem>,
    val showSortAction: Boolean,
    val loading: Boolean,
    val uiMessage: UIMessage?,
    val command: CommentsToEvaluateViewModel.UiEvent?,
) {
    companion object {
        /**
         * Starting state: no items, nothing loading, nothing pending.
         */
        val EMPTY = CommentsToEvaluateUIState(
            items = emptyList(),
            showSortAction = false,
            loading = false,
            uiMessage = null,
            command = null,
        )
    }
}
