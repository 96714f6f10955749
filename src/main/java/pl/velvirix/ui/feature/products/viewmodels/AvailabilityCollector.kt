/*
 * Maps each upstream page index to an availability request for that page's slice of the current
 * last-order items, using the view model's search query, and forwards the unwrapped result
 * downstream.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import response.LastOrderResponse

internal class AvailabilityCollector<T>(
    private val collector: FlowCollector<Any?>,
    private val model: InspirationProductsViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val page = value as Int
        // Each page covers 50 products
        val fromIndex = page * 50
        // For page 2 the range runs from 100 to 150.
        val toIndex = fromIndex + 50
        val items = (model.getLastOrderFlow().value as LastOrderResponse).items ?: emptyList()
        val presentationId = model.getSearchQueryFlow().value ?: ""
        val result =
            model.getAvailabilitySafe(
                presentationId,
                InspirationProductsViewModel.AvailabilityForProductsRange(items, fromIndex, toIndex),
            )
        // getOrThrow rethrows a failed lookup out of emit, which ends collection.
        collector.emit(result.getOrThrow())
    }
}
