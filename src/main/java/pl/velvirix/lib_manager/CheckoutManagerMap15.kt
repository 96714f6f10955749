/*
 * Adapts an untyped source flow into a flow of installment payment method types by collecting the
 * source through a CheckoutManagerMap15Collector.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.PaymentMethodType

class CheckoutManagerMap15(
    private val source: Flow<Any?>
) : Flow<PaymentMethodType?> {
    override suspend fun collect(collector: FlowCollector<PaymentMethodType?>) {
        source.collect(CheckoutManagerMap15Collector(collector))
    }

}
