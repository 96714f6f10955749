package pl.velvirix.feature.product.comments

import kotlinx.coroutines.flow.FlowCollector
import sortfilters.CommentsSortAndFilters

internal class CommentsCollector(
    private val viewModel: ProductCommentsViewModel,
) : FlowCollector<CommentsSortAndFilters> {
    override suspend fun emit(value: CommentsSortAndFilters) {
        // Each emitted CommentsSortAndFilters is stored first, and only then triggers a reload.
        viewModel.productCommentsSource.setSortAndFilters(value)
        viewModel.productCommentsSource.refresh()
    }
}
