package callbacks

import payment.PaymentSdkResult

/**
 * Receives the result of a payment started through MasterpassFacade.startPayment.
 */
interface PaymentResultCallback {
    fun onPaymentResult(result: PaymentSdkResult)
}
