/*
 * Maps each CheckoutResponseV3 element to a PaymentDocumentType by comparing its payment document
 * type with the DebitNote value.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.CheckoutResponseV3

class SpecialInlinedMap25Collector<T>(
    private val downstream: FlowCollector<CheckoutManager.PaymentDocumentType>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val checkoutResponseV3 = value as CheckoutResponseV3?
        val documentType = checkoutResponseV3?.params?.paymentParams?.documentType
        val debitNote = CheckoutManager.PaymentDocumentType.DebitNote
        // Anything other than a debit note is treated as an invoice
        val paymentDocumentType = if (documentType != debitNote.value) {
            CheckoutManager.PaymentDocumentType.Invoice
        } else {
            debitNote
        }
        downstream.emit(paymentDocumentType)
    }
}
