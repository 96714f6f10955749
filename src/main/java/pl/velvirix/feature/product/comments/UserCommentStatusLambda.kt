package pl.velvirix.feature.product.comments

internal class UserCommentStatusLambda(
    private val viewModel: ProductCommentsViewModel,
) {
    /**
     * Lets loadUserCommentStatus be passed on as a suspending function object.
     */
    suspend operator fun invoke() {
        viewModel.loadUserCommentStatus()
    }
}
