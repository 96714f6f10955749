/*
 * Passes each checkout response's insurance params through unchanged, emitting null when the
 * response, its params or the insurance params are null.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.CheckoutResponseV3
import pl.velvirix.lib_service.model.InsuranceParamsResponseV3

class CheckoutManagerMap19Collector(
    private val downstream: FlowCollector<InsuranceParamsResponseV3?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(
            (value as CheckoutResponseV3?)?.params?.insuranceParams
        )
    }
}
