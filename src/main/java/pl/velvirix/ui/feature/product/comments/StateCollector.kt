/*
 * Pushes each emitted comments query into the view model's comments source and then reloads it,
 * always updating before reloading.
 */
package pl.velvirix.ui.feature.product.comments

import kotlinx.coroutines.flow.FlowCollector

import query.CommentsQuery

internal class StateCollector(
    private val model: ProductCommentsViewModel
) : FlowCollector<CommentsQuery> {
    override suspend fun emit(value: CommentsQuery) {
        model.productCommentsSource.update(value)
        model.productCommentsSource.reload()
    }
}
