/*
 * Drives a single card payment as a payment view model. Starting the flow first runs the base flow
 * setup, then asks the payment initializer to pay with the card held in the payment data. Progress
 * from that request feeds the loading indicator.
 */
package mw

import wallet.PaymentInitializer
import pl.weldarex.masterpass.model.sdk.MCWCardDetails
import pl.weldarex.masterpass.model.sdk.MCWPaymentData
import payment.flow.PaymentViewModel
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import app.extensions.doOnProgressChanged
import app.extensions.toErrorStatus

class PaymentPresenter(
    private val paymentData: MCWPaymentData,
    private val paymentManager: PaymentInitializer
) : PaymentViewModel() {

    private fun startPayment(
        paymentOption: MCWCardDetails
    ) {
        // Errors are logged and shown, and a result goes to finishPayment. The subscription is
        // added to disposables.
        paymentManager.initPayment(
            paymentOption.id,
            paymentOption.strongVerifiedCard,
            paymentData
        )
            .doOnProgressChanged { showLoading(it) }
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    showError(it.toErrorStatus())
                },
                onSuccess = ::finishPayment
            )
            .addTo(disposables)
    }

    override fun startFlow() {
        super.startFlow()
        // The card must be set in the payment data; a null here throws NullPointerException before
        // any request starts.
        startPayment(paymentData.masterpassCard!!)
    }
}
