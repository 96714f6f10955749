/*
 * Builds the payment part of the shipment-and-payment state by copying each argument into the
 * same-named field of a PaymentData. Nothing is validated or derived, so null selections and empty
 * lists pass through unchanged, and the function makes no suspending call despite its modifier.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import app.checkout.data.InvoiceData
import pl.velvirix.lib_manager.CheckoutManager
import pl.velvirix.lib_service.model.BankChannel
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_service.model.PaymentMethodV3

suspend fun PaymentDataCoroutine(
    paymentMethods: List<PaymentMethodV3>,
    selectedPaymentMethodType: PaymentMethodType?,
    selectedBankChannel: BankChannel?,
    invoiceData: InvoiceData?,
    showCompanyInvoiceError: Boolean,
    showPrivateConsumerInvoiceError: Boolean,
    installmentOptionName: String?,
    useSplitPayment: Boolean,
    selectedGiftCards: List<CheckoutManager.GiftCardData>,
    paymentDocumentType: CheckoutManager.PaymentDocumentType?
): ShipmentAndPaymentViewModel.PaymentState.PaymentData {
    // Named arguments bind each value to its field, so the different parameter order here, with
    // gift cards second, cannot swap values.
    return ShipmentAndPaymentViewModel.PaymentState.PaymentData(
        paymentMethods = paymentMethods,
        selectedGiftCards = selectedGiftCards,
        selectedPaymentMethodType = selectedPaymentMethodType,
        selectedBankChannel = selectedBankChannel,
        invoiceData = invoiceData,
        showCompanyInvoiceError = showCompanyInvoiceError,
        showPrivateConsumerInvoiceError = showPrivateConsumerInvoiceError,
        installmentOptionName = installmentOptionName,
        useSplitPayment = useSplitPayment,
        paymentDocumentType = paymentDocumentType
    )
}
