package pl.velvirix.ui.feature.checkout.thank_you

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import response.LastOrderResponse

/**
 * Each collect runs the source again and emits one texts map per response.
 */
class MappedFlow(private val source: Flow<LastOrderResponse>) : Flow<Map<String, String>?> {
    override suspend fun collect(collector: FlowCollector<Map<String, String>?>) {
        source.collect(MappedCollector(collector))
    }
}
