/*
 * Each collect subscribes to the source and routes its lists through MappingCollector, so every
 * list reaches the downstream collector as a size-based response.
 */
package pl.velvirix.ui.feature.shopping_lists.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.LastOrderResponse

class SizeMappingFlow(
    private val source: Flow<List<Any>>
) : Flow<LastOrderResponse> {
    override suspend fun collect(collector: FlowCollector<LastOrderResponse>) {
        return source.collect(
            MappingCollector(collector)
        )
    }
}
