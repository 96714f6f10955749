/*
 * Provides a base view model for payment screens that turns back and cancel clicks into flow
 * events. Back clicks are forwarded to navigateBackEvents. Cancel clicks, like cancel(), finish
 * the payment with a CANCELED result. The relays are exposed only through hidden observables.
 * Button clicks are bound only once startFlow runs, and those bindings are disposed in onCleared.
 */
package payment.flow

import androidx.lifecycle.ViewModel
import di.MasterpassFlowFactory
import app.masterpass.MasterpassFacade
import payment.PaymentSdkResult
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import pl.weldarex.masterpass.error.MCWErrorStatus
import pl.weldarex.masterpass.model.sdk.MCWPaymentStatus

abstract class PaymentViewModel : ViewModel() {

    private var started = false

    val isStarted: Boolean
        get() = started

    val sessionPrefs = MasterpassFlowFactory.sessionPrefs

    val backButtonClicked = PublishRelay.create<Unit>()
    val cancelButtonClicked = PublishRelay.create<Unit>()
    private val navigateBack = PublishRelay.create<Unit>()
    val navigateBackEvents = navigateBack.hide()
    private val finishSdk = PublishRelay.create<PaymentSdkResult>()
    val finishSdkEvents = finishSdk.hide()

    val disposables = CompositeDisposable()

    /**
     * A BehaviorRelay replays the latest loading flag to new subscribers. The PublishRelays here
     * drop events that arrive while nothing is subscribed.
     */
    private val showLoadingDialog = BehaviorRelay.create<Boolean>()
    val showLoadingDialogEvents = showLoadingDialog.hide()

    private val showErrorDialog = PublishRelay.create<MCWErrorStatus>()
    val showErrorDialogEvents = showErrorDialog.hide()

    fun showError(errorStatus: MCWErrorStatus) = showErrorDialog.accept(errorStatus)
    fun showLoading(loading: Boolean) = showLoadingDialog.accept(loading)

    private fun clearSession() = sessionPrefs.clearSession()

    private fun cancelSdkWithResult() {
        val cancelResult = PaymentSdkResult(status = MCWPaymentStatus.CANCELED)
        finishPayment(cancelResult)
    }

    /**
     * Clears the whole session only when the SDK is not paired with a merchant, and always drops
     * the stored card CVV. It then emits the result to observers before passing it to the facade
     * client's payment result callback.
     */
    fun finishPayment(
        paymentResult: PaymentSdkResult
    ) {
        if (!sessionPrefs.isSdkPairedWithMerchant) {
            clearSession()
        }
        sessionPrefs.clearCardCvv()
        finishSdk.accept(paymentResult)

        MasterpassFacade.masterpassClient.masterpassPaymentResultCallback
            .onPaymentResult(paymentResult)
    }

    private fun bindButtons() {
        backButtonClicked.subscribe(navigateBack).addTo(disposables)
        cancelButtonClicked.subscribe { cancelSdkWithResult() }.addTo(disposables)
    }

    /**
     * Overrides must call super, or the buttons stay unbound and isStarted stays false.
     */
    open fun startFlow() {
        started = true
        bindButtons()
    }

    fun cancel() = cancelSdkWithResult()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
