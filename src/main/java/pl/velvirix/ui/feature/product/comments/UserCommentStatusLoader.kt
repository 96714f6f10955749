/*
 * Extension that only calls the view model's loadUserCommentStatus.
 */
package pl.velvirix.ui.feature.product.comments

internal suspend fun ProductCommentsViewModel.loadUserCommentStatusData() {
    loadUserCommentStatus()
}
