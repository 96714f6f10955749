/*
 * Emits the pickup point types allowed by each CheckoutResponseV3 element, or null when the
 * response or its allowed features are missing.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.CheckoutResponseV3

class SpecialInlinedMap26Collector<T>(private val downstream: FlowCollector<List<String>?>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val checkoutResponseV3 = value as CheckoutResponseV3?
        downstream.emit(checkoutResponseV3?.allowedFeatures?.pickupPointTypes)
    }
}
