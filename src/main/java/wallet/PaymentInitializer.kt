package wallet

import api.model.McwInitPaymentRequest
import api.model.McwInitPaymentResponse
import app.api.PaymentApi
import app.extensions.toAmountInPennies
import app.session.SessionPrefs
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import payment.PaymentSdkResult
import pl.weldarex.masterpass.model.sdk.MCWPaymentData
import pl.weldarex.masterpass.model.sdk.MCWPaymentStatus

class PaymentInitializer(
    private val configuration: SessionPrefs,
    private val paymentRepository: PaymentApi
) {

    private fun buildRequest(paymentData: MCWPaymentData): McwInitPaymentRequest {
        return McwInitPaymentRequest(
            merchantNumber = configuration.merchantId,
            amount = paymentData.amount.toAmountInPennies(),
            currency = paymentData.currency,
            externalMerchant = configuration.merchantName
        )
    }

    // A reply without a status counts as a failed payment
    private fun buildResult(data: McwInitPaymentResponse, isCardSet: Boolean): PaymentSdkResult =
        PaymentSdkResult(status = data.status ?: MCWPaymentStatus.FAILURE)

    private fun buildFailureResult(error: Throwable): PaymentSdkResult =
        PaymentSdkResult(status = MCWPaymentStatus.FAILURE)

    /**
     * The request is built eagerly on the caller's thread, reading merchant settings at call time;
     * only the network call moves to the io scheduler, and the result comes on the main thread.
     */
    fun initPayment(lastUsedCardId: Long, isCardSet: Boolean, paymentData: MCWPaymentData): Single<PaymentSdkResult> =
        paymentRepository.initPayment(lastUsedCardId, buildRequest(paymentData))
            .subscribeOn(Schedulers.io())
            .map { buildResult(it, isCardSet) }
            .onErrorReturn { buildFailureResult(it) }
            .observeOn(AndroidSchedulers.mainThread())
}
