/*
 * Handles a phone number entry step in a payment flow. Each edit is validated as it arrives, and a
 * login click asks the accounts API for the number's next step, which is turned into a navigation
 * target. startFlow has to run first, because it subscribes both the validation and click
 * pipelines. Clicks pushed to the publish relay before then are dropped, while the latest edit is
 * held by a behavior relay. Loading, validation errors, hiding errors and navigation reach the
 * view through the exposed observables.
 */
package app.phonevalidation

import api.model.LoginResponse
import api.model.McwAccountsRequest
import app.api.AccountsApi
import app.extensions.asApiAsyncRequest
import app.extensions.emitElement
import app.extensions.subscribeApiAsyncRequest
import app.extensions.toErrorStatus
import app.extensions.toFormattedPhoneNumber
import app.extensions.toPhoneNumberWithoutPrefixWithPlusAndBlankSpaces
import app.masterpass.MasterpassFacade
import app.validation.MCWValidator
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import payment.flow.PaymentViewModel
import pl.weldarex.masterpass.model.MCWLinkDestination
import pl.weldarex.masterpass.model.sdk.MCWPaymentData
import timber.log.Timber
import validation.PhoneNumberValidator

class PhoneNumberViewModel(
    private val paymentData: MCWPaymentData,
    private val phoneNumberValidationDelegate: PhoneNumberValidator,
    private val accountsRepository: AccountsApi
) : PaymentViewModel() {

    private val loginClickRelay = PublishRelay.create<Unit>()

    /**
     * Holds the latest edit. buildLoginRequest and handleValidationResult read its value with !!,
     * so they assume onPhoneNumberChanged has been called at least once.
     */
    private val _phoneNumberRelay = BehaviorRelay.create<String>()

    // Only carries the initial phone number; edits go to _phoneNumberRelay
    val phoneNumberObservable: Observable<String> = BehaviorRelay.createDefault(paymentData.phoneNumber.orEmpty())

    private val _loadingRelay = BehaviorRelay.createDefault(false)
    val loadingObservable: Observable<Boolean> = _loadingRelay

    private val _navigationRelay = PublishRelay.create<PhoneNumberNavigation>()
    /**
     * hide() stops callers from casting this back to the relay and pushing their own navigation
     * events.
     */
    val navigationObservable: Observable<PhoneNumberNavigation> = _navigationRelay.hide()

    private val _validationErrorRelay = PublishRelay.create<MCWValidator.InputTagWithErrors>()
    val validationErrorObservable: Observable<MCWValidator.InputTagWithErrors> = _validationErrorRelay

    private val _hideValidationErrorRelay = PublishRelay.create<Unit>()
    val hideValidationErrorObservable: Observable<Unit> = _hideValidationErrorRelay.hide()

    override fun startFlow() {
        super.startFlow()
        bindPhoneValidation()
        bindLoginButton()
    }

    fun onLoginClicked() = loginClickRelay.emitElement()

    fun onPhoneNumberChanged(changedPhoneNumber: String) = _phoneNumberRelay.accept(changedPhoneNumber)

    private fun bindLoginButton() = loginClickRelay.subscribe {
        performLogin()
    }.addTo(disposables)

    private fun performLogin() {
        val request = buildLoginRequest()

        // Progress goes to the inherited showLoading and failures go to the log and showError.
        // Only a success reaches handleLoginResponse.
        accountsRepository.fetchAccounts(request)
            .asApiAsyncRequest()
            .subscribeApiAsyncRequest(
                onSuccess = ::handleLoginResponse,
                onError = { Timber.e(it); showError(it.toErrorStatus()) },
                onProgressChanged = ::showLoading
            )
            .addTo(disposables)
    }

    private fun buildLoginRequest(): McwAccountsRequest {
        val phoneNumber = _phoneNumberRelay.value!!
        val formattedPhoneNumber = phoneNumber.toFormattedPhoneNumber()

        return McwAccountsRequest(sessionPrefs.merchantId, formattedPhoneNumber)
    }

    /**
     * The reply names the next step: a new user registers, a user who needs an SMS code logs in
     * with it, anyone else logs in with the password.
     */
    private fun handleLoginResponse(response: LoginResponse) = _navigationRelay.accept(
        when (response.nextStep) {
            MCWLinkDestination.REGISTRATION -> PhoneNumberNavigation.Registration
            // So a nextStep of RESET_PASSWORD leads to OtpLogin, and any value other than the two
            // listed falls through to Login.
            MCWLinkDestination.RESET_PASSWORD -> PhoneNumberNavigation.OtpLogin
            else -> PhoneNumberNavigation.Login
        }
    )

    /**
     * Because the relay replays its latest value, an edit made before startFlow is still validated
     * once this subscribes.
     */
    private fun bindPhoneValidation() = _phoneNumberRelay
        .map(::validatePhoneNumber)
        .subscribe(::handleValidationResult)
        .addTo(disposables)

    private fun validatePhoneNumber(phoneNumber: String): MCWValidator.ValidationResult {
        // Validation runs on the number with its prefix stripped, the same form that
        // handleValidationResult stores on success.
        val phoneNumberWithoutPrefix = phoneNumber.toPhoneNumberWithoutPrefixWithPlusAndBlankSpaces()
        return phoneNumberValidationDelegate.validatePhoneNumber(phoneNumberWithoutPrefix)
    }

    /**
     * A valid number is stored, the loading flag is set to true and errors are cleared. An invalid
     * number sets the flag to false and emits the field's errors. Any other result subtype changes
     * nothing.
     */
    private fun handleValidationResult(result: MCWValidator.ValidationResult) {
        if (result is MCWValidator.ValidationResult.ValidResult) {
            val data = MasterpassFacade.masterpassPaymentData
            val phoneNumber = _phoneNumberRelay.value!!
            // This mutates the facade's payment data in place, not the paymentData passed to the
            // constructor.
            data.phoneNumber = phoneNumber.toPhoneNumberWithoutPrefixWithPlusAndBlankSpaces()

            _loadingRelay.accept(true)
            _hideValidationErrorRelay.emitElement()
        } else if (result is MCWValidator.ValidationResult.InvalidResult) {
            _loadingRelay.accept(false)
            _validationErrorRelay.accept(result.inputTagWithErrors)
        }
    }
}
