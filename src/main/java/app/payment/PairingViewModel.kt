/*
 * Backs a merchant pairing screen: pair and skip clicks come in through the fire methods, each
 * stores a pairing choice in sessionPrefs and then emits NavigateBack on navigationEvents.
 * startFlow has to run before clicks count, because the click relays are publish relays and drop
 * values sent before their observers subscribe. The merchant name from sessionPrefs is pushed once
 * during startFlow.
 */
package app.payment

import app.extensions.emitElement
import com.jakewharton.rxrelay2.PublishRelay
import pl.weldarex.masterpass.model.sdk.MCWPaymentData
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo

class PairingViewModel(
    private val paymentData: MCWPaymentData
) : payment.flow.PaymentViewModel() {

    private val pairButtonClickedRelay = PublishRelay.create<Unit>()
    private val skipButtonClickedRelay = PublishRelay.create<Unit>()

    private val merchantNameRelay = PublishRelay.create<String>()
    val merchantNameObservable: Observable<String> = merchantNameRelay

    private val navigationRelay = PublishRelay.create<PairingNavigation>()
    /**
     * hide() keeps collectors from casting back to the relay and emitting navigation themselves.
     */
    val navigationEvents: Observable<PairingNavigation> = navigationRelay.hide()

    /**
     * The preference is written before NavigateBack is emitted, so a navigation handler already
     * sees the stored choice.
     */
    private fun observePairButton() {
        pairButtonClickedRelay
            .subscribe {
                sessionPrefs.isSdkPairedWithMerchant = true
                navigationRelay.accept(PairingNavigation.NavigateBack)
            }
            .addTo(disposables)
    }

    private fun observeSkipButton() {
        skipButtonClickedRelay
            .subscribe {
                sessionPrefs.isSdkPairedWithMerchant = false
                navigationRelay.accept(PairingNavigation.NavigateBack)
            }
            .addTo(disposables)
    }

    private fun publishMerchantName() {
        merchantNameRelay.accept(sessionPrefs.merchantName)
    }

    override fun startFlow() {
        // Base setup runs first, before the merchant name is read from sessionPrefs.
        super.startFlow()

        // The name goes out before the button observers exist; only subscribers already on
        // merchantNameObservable receive it.
        publishMerchantName()
        observePairButton()
        observeSkipButton()
    }

    fun firePairButtonClick() = pairButtonClickedRelay.emitElement()

    fun fireSkipButtonClick() = skipButtonClickedRelay.emitElement()
}
