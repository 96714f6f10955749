/*
 * Derives a flow of shipment parameters from checkout responses, emitting one value, possibly
 * null, for each upstream emission.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.CheckoutResponseV1
import pl.velvirix.lib_service.model.CheckoutShipmentParamsResponse

class CheckoutSpecialMap2(private val upstream: Flow<CheckoutResponseV1?>) : Flow<CheckoutShipmentParamsResponse?> {

    /**
     * Collection is cold, so each call runs the upstream collection again.
     */
    override public suspend fun collect(collector: FlowCollector<CheckoutShipmentParamsResponse?> ) =
        upstream.collect(CheckoutSpecialMap2Collector(collector))
}
