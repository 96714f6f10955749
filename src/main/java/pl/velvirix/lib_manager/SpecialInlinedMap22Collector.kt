/*
 * Maps each CheckoutResponseV3 or null element to its order price, passed through doubleOrZero so
 * the downstream always receives a non-null Double.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_common.doubleOrZero
import pl.velvirix.lib_service.model.CheckoutResponseV3

class SpecialInlinedMap22Collector<T>(private val downstream: FlowCollector<Double>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val checkoutResponseV3 = value as CheckoutResponseV3?
        downstream.emit((checkoutResponseV3?.orderPrice).doubleOrZero())
    }
}
