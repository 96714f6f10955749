/*
 * Builds the checkout's PaymentData from separately gathered payment inputs and fills only two
 * gaps: a null payment type goes through orDefault with PaymentMethodType.Unknown as the fallback,
 * and null payment methods become an empty list. Every other value, nullable ones included, passes
 * through as given.
 */
package pl.velvirix.ui.feature.checkout.summary

import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_manager.CheckoutManager
import pl.velvirix.lib_service.model.BankChannel
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_service.model.PaymentMethodV3
import pl.velvirix.lib_ui_common.checkout.common.RecipientType
import pl.velvirix.ui.feature.checkout.summary.SummaryViewModel.CheckoutData.PaymentData

internal object PaymentDataCombiner {
    suspend fun combine(
        paymentType: PaymentMethodType?,
        bankChannel: BankChannel?,
        paymentMethods: List<PaymentMethodV3>?,
        blikOte: String?,
        amount: Double?,
        privatePerson: Boolean,
        invoiceData: zy.a_2?,
        deferredGiftCouponData: List<CheckoutManager.GiftCardData>?,
        documentType: CheckoutManager.PaymentDocumentType,
        recipientType: RecipientType
    ): PaymentData {
        // bankChannel, blikOte, amount, invoiceData and deferredGiftCouponData may still be null
        // here, so code that reads PaymentData must handle their absence.
        return PaymentData(
            paymentType = paymentType.orDefault(PaymentMethodType.Unknown),
            bankChannel = bankChannel,
            paymentMethods = paymentMethods ?: emptyList(),
            blikOte = blikOte,
            amount = amount,
            privatePerson = privatePerson,
            invoiceData = invoiceData,
            deferredGiftCouponData = deferredGiftCouponData,
            documentType = documentType,
            recipientType = recipientType
        )
    }
}
