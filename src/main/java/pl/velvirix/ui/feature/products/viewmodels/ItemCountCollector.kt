/*
 * Emits the item count of each last-order response, or null when it has no item list; other values
 * fail the cast.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import response.LastOrderResponse

internal class ItemCountCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val response = value as LastOrderResponse
        collector.emit(response.items?.size)
    }
}
