/*
 * Starts a payment by handing the order id and request to PaymentService, returning its result
 * unchanged.
 */
package app.api

import api.model.McwInitPaymentRequest
import api.service.PaymentService

class PaymentApi(
    private val paymentService: PaymentService,
) {

    fun initPayment(
        orderId: Long,
        initPaymentRequest: McwInitPaymentRequest
    ) = paymentService.initPayment(orderId, initPaymentRequest)
}
