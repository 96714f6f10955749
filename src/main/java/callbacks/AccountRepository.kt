package callbacks

import payment.PaymentSdkResult

/**
 * Receives the result of a payment started through MasterpassFacade.startPayment.
 */
interface AccountRepository {
    fun onPaymentResult(result: PaymentSdkResult)
}
