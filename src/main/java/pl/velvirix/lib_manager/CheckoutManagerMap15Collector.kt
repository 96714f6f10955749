/*
 * Maps each upstream value, cast to a nullable CheckoutResponseV3, to its payment method id, but
 * only when isInstallment() holds for that id; otherwise it emits null.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.CheckoutResponseV3
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_ui_common.extensions.isInstallment

class CheckoutManagerMap15Collector(
    private val downstream: FlowCollector<PaymentMethodType?>
) : FlowCollector<Any?> {
    /**
     * A null value or any null link in the chain yields null, while a non-null value of another
     * type makes the cast throw ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        downstream.emit(
            (value as CheckoutResponseV3?)?.params?.paymentParams?.paymentMethodId
                ?.takeIf { it.isInstallment() }
        )
    }
}
