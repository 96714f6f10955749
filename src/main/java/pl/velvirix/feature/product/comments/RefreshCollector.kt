/*
 * Ignores the content of each emitted item list and calls the view model's onItemsChanged once per
 * emission.
 */
package pl.velvirix.feature.product.comments

import kotlinx.coroutines.flow.FlowCollector

internal class RefreshCollector(
    private val viewModel: ProductCommentsViewModel,
) : FlowCollector<List<@JvmSuppressWildcards Any?>> {
    override suspend fun emit(value: List<@JvmSuppressWildcards Any?>) {
        viewModel.onItemsChanged()
    }
}
