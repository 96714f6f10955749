/*
 * Classifies each checkout response as a company or a private recipient, emitting exactly one
 * non-null RecipientType for every upstream value.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.BuyerType
import pl.velvirix.lib_service.model.CheckoutResponseV3
import pl.velvirix.lib_ui_common.checkout.common.RecipientType

class CheckoutManagerMap16Collector(
    private val downstream: FlowCollector<RecipientType>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(
            when ((value as CheckoutResponseV3?)?.params?.buyerType) {
                // A Company buyer type decides at once. Otherwise a non-empty invoice tax number
                // still gives Company. A null response, null params or a null or empty tax number
                // give PrivateConsumer.
                BuyerType.Company -> RecipientType.Company
                else -> if ((value?.params?.invoiceParams?.taxNumber).isNullOrEmpty()) RecipientType.PrivateConsumer
                        else RecipientType.Company
            }
        )
    }
}
