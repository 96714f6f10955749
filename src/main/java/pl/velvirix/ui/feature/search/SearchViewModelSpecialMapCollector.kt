/*
 * Forwards, for each LastOrderResponse it receives, the name of its Group value, or null when that
 * value is null.
 */
package pl.velvirix.ui.feature.search

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.Group
import response.LastOrderResponse

class SearchViewModelSpecialMapCollector<T>(private val collector: FlowCollector<String?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val l = value as LastOrderResponse<*>
        collector.emit((l.value as Group?)?.name)
    }
}
