/*
 * Wraps the view model's comment photo loading as a suspending callable object.
 */
package pl.velvirix.feature.product.comments

internal class CommentsPhotosLambda(
    private val viewModel: ProductCommentsViewModel,
) {
    suspend operator fun invoke() {
        viewModel.loadCommentsPhotos()
    }
}
