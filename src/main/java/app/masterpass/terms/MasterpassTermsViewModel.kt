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
import rxutils.add
import timber.log.Timber

class MasterpassTermsViewModel(
    private val paymentData: MCWPaymentData,
    private val termsOfServiceRepository: TosApi
) : PaymentViewModel() {

    private val tosAcceptButtonClickedRelay = PublishRelay.create<Unit>()
    private val tosCancelButtonClickedRelay = PublishRelay.create<Unit>()

    private val navigationRelay = PublishRelay.create<TermsEvent>()
    /**
     * hide() exposes only an Observable, so outside code cannot push navigation events.
     */
    val navigationEvents: Observable<TermsEvent> = navigationRelay.hide()

    /**
     * PublishRelay does not replay, so clicks sent before startFlow are lost.
     */
    override fun startFlow() {
        super.startFlow()
        subscribeAcceptClicks()
        subscribeCancelClicks()
    }

    fun clearAcceptClicks() = tosAcceptButtonClickedRelay.emitElement()

    fun clearCancelClicks() = tosCancelButtonClickedRelay.emitElement()

    private fun subscribeAcceptClicks() {
        tosAcceptButtonClickedRelay
            .subscribe { loadTerms() }
            .add(disposables)
    }

    private fun subscribeCancelClicks() {
        tosCancelButtonClickedRelay
            .subscribe {
                loadingTracker.cancel()
                navigationRelay.accept(TermsEvent.TermsCanceled)
            }
            .add(disposables)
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
                    Timber.c(it)
                    if (it.toErrorStatus() == MCWErrorStatus.CANCELED_REQUEST) {
                        // A canceled request still emits TermsAccepted instead of showing an
                        // error.
                        navigationRelay.accept(TermsEvent.TermsAccepted)
                    } else {
                        showError(it.toErrorStatus())
                    }
                },
                onLoadingStart = { showLoading(it) }
            )

        // Tied to disposables like the click subscriptions, so it ends with them.
        termsFlowRequest.add(disposables)

    }

    private fun createTermsRequest(): TermsOfServiceRequest {
        // Built only after an accept click, so agreedToTerms is always true.
        return TermsOfServiceRequest(
            key = loadingTracker.key(),
            agreedToTerms = true
        )
    }
}
