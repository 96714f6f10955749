/*
 * Emits each last-order response's item list, replacing a null list with an empty one, so
 * downstream never receives null.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import response.LastOrderResponse

internal class ListCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val response = value as LastOrderResponse
        collector.emit(response.items ?: emptyList())
    }
}
