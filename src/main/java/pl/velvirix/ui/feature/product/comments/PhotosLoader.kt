/*
 * Extension that only calls the view model's loadCommentsPhotos.
 */
package pl.velvirix.ui.feature.product.comments

internal suspend fun ProductCommentsViewModel.loadPhotos() {
    loadCommentsPhotos()
}
