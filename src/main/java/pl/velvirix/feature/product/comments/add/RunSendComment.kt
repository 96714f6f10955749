package pl.velvirix.feature.product.comments.add

import pl.velvirix.lib_service.model.CommentUpdate

/**
 * Suspend entry point that passes data unchanged to sendComment.
 */
internal suspend fun AddProductCommentViewModel.runSendComment(data: CommentUpdate) {
    sendComment(data)
}
