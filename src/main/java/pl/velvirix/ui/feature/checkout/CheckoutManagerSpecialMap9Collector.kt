/*
 * Emits exactly one nullable basket total for each upstream response.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.CheckoutResponseV1

class CheckoutManagerSpecialMap9Collector(
    val collector: FlowCollector<Double?>,
    val manager: CheckoutManager
) : FlowCollector<CheckoutResponseV1?> {
    override suspend fun emit(value: CheckoutResponseV1?) {
        // A null response skips the manager and emits null. Otherwise the result of getBasketTotal
        // is emitted.
        val value1 =
            value?.let { manager.getBasketTotal(it) }
        collector.emit(value = value1)
    }
}
