/*
 * Emits the errors map of each CheckoutResponseV3 element downstream, or null when the element
 * itself or its errors are null.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.CheckoutResponseV3

class SpecialInlinedMap27Collector<T>(private val downstream: FlowCollector<Map<*, *>?>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val checkoutResponseV3 = value as CheckoutResponseV3?
        downstream.emit(checkoutResponseV3?.errors)
    }
}
