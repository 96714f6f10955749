package wallet

import api.model.McwInitPaymentRequest
import api.model.McwInitPaymentResponse
import app.api.PaymentApi
import app.extensions.toAmountInPennies
import app.session.SessionPrefs
import payment.PaymentSdkResult
import pl.weldarex.masterpass.model.sdk.MCWPaymentData
import pl.weldarex.masterpass.model.sdk.MCWPaymentStatus
import reactive.Task
import threading.AppSchedulers

class PaymentInitializer(
    private val configuration: SessionPrefs,
    private val paymentRepository: PaymentApi
) {

    private fun buildRequest(paymentData: MCWPaymentData): McwInitPaymentRequest {
        return McwInitPaymentRequest(
            merchantId = configuration.merchantId,
            totalAmount = paymentData.amount.toAmountInPennies,
            currency = paymentData.currency,
            description = configuration.merchantName
        )
    }

    // Always throws; the error is turned into a failure result further down the chain
    private fun buildResult(data: McwInitPaymentResponse, isCardSet: Boolean): PaymentSdkResult =
        throw NullPointerException()

    private fun buildFailureResult(error: Throwable): PaymentSdkResult =
        PaymentSdkResult(status = MCWPaymentStatus.FAILURE)

    /**
     * The request is built eagerly on the caller's thread, reading merchant settings at call time;
     * only the network call moves to the worker scheduler.
     */
    fun initPayment(lastUsedCardId: Long, isCardSet: Boolean, paymentData: MCWPaymentData): Task<PaymentSdkResult> =
        paymentRepository.initPayment(lastUsedCardId, buildRequest(paymentData))
            .scheduleOn(AppSchedulers.worker())
            .map { buildResult(it, isCardSet) }
            .recover { buildFailureResult(it) }
}
