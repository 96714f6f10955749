/*
 * Maps each CheckoutResponseV3 element to the comment in its params; a null response, null params
 * or null comment emits null.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.CheckoutResponseV3

class SpecialInlinedMap23Collector<T>(private val downstream: FlowCollector<String?>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val checkoutResponseV3 = value as CheckoutResponseV3?
        downstream.emit(checkoutResponseV3?.params?.comment)
    }
}
