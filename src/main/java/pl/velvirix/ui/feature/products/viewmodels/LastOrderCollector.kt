/*
 * Forwards the totalCountValue of each DataSourceContent emission to the downstream collector, one
 * value per emission, nulls included and order kept.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import response.LastOrderResponse

@JvmInline
internal value class LastOrderCollector(
    private val downstream: FlowCollector<LastOrderResponse?>
) : FlowCollector<QueryProductsViewModel.DataSourceContent> {
    override suspend fun emit(value: QueryProductsViewModel.DataSourceContent) {
        downstream.emit(value.totalCountValue)
    }
}
