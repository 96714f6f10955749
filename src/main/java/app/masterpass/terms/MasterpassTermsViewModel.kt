/*
 * Drives a terms-of-service step in a payment flow: accept and cancel clicks arrive through two
 * relays, which startFlow subscribes to. An accept sends a request with acceptTos set and the
 * session's merchant id, then emits TermsAccepted on success or shows an error. A cancel clears
 * the session and emits TermsCanceled. Results reach the screen only through navigationEvents.
 */
package app.masterpass.terms

import api.model.TermsOfServiceRequest
import app.api.TosApi
import app.extensions.asApiAsyncRequest
import app.extensions.emitElement
import app.extensions.subscribeApiAsyncRequest
import app.extensions.toErrorStatus
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import payment.flow.PaymentViewModel
import pl.weldarex.masterpass.error.MCWErrorStatus
import pl.weldarex.masterpass.model.sdk.MCWPaymentData
import io.reactivex.rxkotlin.addTo
import timber.log.Timber

class MasterpassTermsViewModel(
    private val paymentData: MCWPaymentData,
    private val termsOfServiceRepository: TosApi
) : PaymentViewModel() {

    private val tosAcceptButtonClickedRelay = PublishRelay.create<Unit>()
    private val tosCancelButtonClickedRelay = PublishRelay.create<Unit>()

    /**
     * PublishRelay keeps no past values, so an event emitted before the screen subscribes to
     * navigationEvents is lost.
     */
    private val navigationRelay = PublishRelay.create<TermsEvent>()
    val navigationEvents: Observable<TermsEvent> = navigationRelay.hide()

    /**
     * Each call adds new subscriptions, so a second call would run every click handler twice, and
     * clicks sent before the first call are dropped.
     */
    override fun startFlow() {
        super.startFlow()
        subscribeAcceptClicks()
        subscribeCancelClicks()
    }

    /**
     * Passes the accept relay to emitElement; once startFlow has subscribed, any value reaching
     * the relay starts loadTerms.
     */
    fun clearAcceptClicks() = tosAcceptButtonClickedRelay.emitElement()

    fun clearCancelClicks() = tosCancelButtonClickedRelay.emitElement()

    private fun subscribeAcceptClicks() {
        tosAcceptButtonClickedRelay
            .subscribe { loadTerms() }
            .addTo(disposables)
    }

    private fun subscribeCancelClicks() {
        tosCancelButtonClickedRelay
            .subscribe {
                // The session is cleared before the event goes out, so observers of TermsCanceled
                // find it already cleared.
                sessionPrefs.clearSession()
                navigationRelay.accept(TermsEvent.TermsCanceled)
            }
            .addTo(disposables)
    }

    private fun loadTerms() {

        val request = createTermsRequest()
        val termsFlowRequest = termsOfServiceRepository
            .fetchTos(request)
            .asApiAsyncRequest()
            .subscribeApiAsyncRequest(
                onSuccess = {
                    navigationRelay.accept(TermsEvent.TermsAccepted)
                },
                onError = {
                    Timber.e(it)
                    if (it.toErrorStatus() == MCWErrorStatus.CANCELED_REQUEST) {
                        // A canceled request shows an error, since acceptance was not
                        // recorded.
                        showError(it.toErrorStatus())
                    } else {
                        showError(it.toErrorStatus())
                    }
                },
                onProgressChanged = { showLoading(it) }
            )

        termsFlowRequest.addTo(disposables)

    }

    private fun createTermsRequest(): TermsOfServiceRequest {
        return TermsOfServiceRequest(
            merchantNumber = sessionPrefs.merchantId,
            acceptTos = true
        )
    }
}
