/*
 * Presents an untyped upstream flow as a flow of PaymentDocumentType values, mapping each element
 * through a SpecialInlinedMap25Collector.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialInlinedMap25(private val upstream: Flow<*>) : Flow<CheckoutManager.PaymentDocumentType> {

    override suspend fun collect(collector: FlowCollector<CheckoutManager.PaymentDocumentType>) {
        upstream.collect(SpecialInlinedMap25Collector<Any?>(collector))
    }
}
