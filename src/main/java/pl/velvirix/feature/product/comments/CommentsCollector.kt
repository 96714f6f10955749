package pl.velvirix.feature.product.comments

import kotlinx.coroutines.flow.FlowCollector
import productcomments.CommentsState

internal class CommentsCollector(
    private val viewModel: ProductCommentsViewModel,
) : FlowCollector<CommentsState> {
    override suspend fun emit(value: CommentsState) {
        // Each emitted CommentsState is stored first, and only then triggers a reload.
        viewModel.productCommentsSource.updateState(value)
        viewModel.productCommentsSource.reload()
    }
}
