/*
 * Derives a flow of checkout comment text, with one value for each upstream response.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.CheckoutResponseV1

class CheckoutSpecialMap10(private val upstream: Flow<CheckoutResponseV1?>) : Flow<String?> {

    /**
     * Each collection collects upstream again, and nothing is cached between collectors.
     */
    override public suspend fun collect(collector: FlowCollector<String?> ) =
        upstream.collect(CheckoutSpecialMap10Collector(collector))
}
