package app.payment

import app.extensions.emitElement
import gj.PublishRelay
import pl.weldarex.masterpass.model.sdk.MCWPaymentData
import qm.addTo
import ul.Observable

class PaymentViewModel(
    private val paymentData: MCWPaymentData
) : payment.flow.BaseViewModel() {

    private val pairButtonClickedRelay = PublishRelay.create<Unit>()
    private val skipButtonClickedRelay = PublishRelay.create<Unit>()

    private val tokenRelay = PublishRelay.create<String>()
    val tokenStream: Observable<String> = tokenRelay

    private val navigationRelay = PublishRelay.create<PaymentEvent>()
    /**
     * hide() stops subscribers from casting this back to the relay and pushing events.
     */
    val navigationEvents: Observable<PaymentEvent> = navigationRelay.hide()

    private fun observePairButton() {
        pairButtonClickedRelay
            .subscribe {
                // The pairing choice is stored before navigating back, so the tracker already
                // holds it when the screen closes.
                loadingTracker.setPairingAccepted(true)
                navigationRelay.accept(PaymentEvent.NavigateBack)
            }
            .addTo(disposables)
    }

    private fun observeSkipButton() {
        skipButtonClickedRelay
            .subscribe {
                loadingTracker.setPairingAccepted(false)
                navigationRelay.accept(PaymentEvent.NavigateBack)
            }
            .addTo(disposables)
    }

    private fun publishToken() {
        tokenRelay.accept(loadingTracker.currentToken())
    }

    override fun startFlow() {
        // Base setup runs first, before any token is read from loadingTracker.
        super.startFlow()

        // The token goes out before the button observers exist; only subscribers already on
        // tokenStream receive it.
        publishToken()
        observePairButton()
        observeSkipButton()
    }

    fun firePairButtonClick() = pairButtonClickedRelay.emitElement()

    fun fireSkipButtonClick() = skipButtonClickedRelay.emitElement()
}
