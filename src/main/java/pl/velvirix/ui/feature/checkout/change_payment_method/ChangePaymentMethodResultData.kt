/*
 * Serializable pairing of a chosen payment method type with a bank channel that may be null.
 */
package pl.velvirix.ui.feature.checkout.change_payment_method

import java.io.Serializable
import pl.velvirix.lib_service.model.BankChannel
import pl.velvirix.lib_service.model.PaymentMethodType

data class ChangePaymentMethodResultData(
    val paymentMethodType: PaymentMethodType,
    val bankChannel: BankChannel?
) : Serializable
