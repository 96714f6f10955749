/*
 * Emits whether a checkout response allows split payment, turning the nullable flag chain into a
 * non-null Boolean through booleanOrFalse().
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_common.booleanOrFalse
import pl.velvirix.lib_service.model.CheckoutResponseV3

class CheckoutManagerMap20Collector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(
            (value as CheckoutResponseV3?)?.allowedFeatures?.useSplitPayment
                .booleanOrFalse()
        )
    }
}
