/*
 * Derives a flow of the selected payment method from checkout responses, with one value for each
 * upstream response.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.CheckoutResponseV1
import pl.velvirix.lib_service.model.PaymentMethodType

class CheckoutSpecialMap3(private val upstream: Flow<CheckoutResponseV1?>) : Flow<PaymentMethodType?> {

    /**
     * Returns when upstream completes, and upstream failures propagate to the caller.
     */
    override public suspend fun collect(collector: FlowCollector<PaymentMethodType?> ) =
        upstream.collect(CheckoutSpecialMap3Collector(collector))
}
