/*
 * Emits one Boolean for each checkout response, read from the payment parameters of the response's
 * second component.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_common.orFalse
import pl.velvirix.lib_service.model.CheckoutResponseV1

class CheckoutManagerSpecialMap7Collector(
    val collector: FlowCollector<Boolean>
) : FlowCollector<CheckoutResponseV1?> {
    override suspend fun emit(value: CheckoutResponseV1?) {
        val value1 = value?.component2()
        // A null response, or a null anywhere along this chain, reaches orFalse instead of
        // throwing.
        collector.emit(value1?.getPaymentParamsCopy()?.getUseSplitPayment().orFalse)
    }
}
