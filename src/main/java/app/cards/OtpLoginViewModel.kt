/*
 * Runs an OTP login screen: UI events enter through publish relays, typed text is validated into
 * behavior relays, and results leave as observables for navigation, field errors and submit state.
 * startFlow must run before anything else, because it sets up every subscription in disposables
 * and sends the session-init request whose token both login requests reuse. A throttled login
 * click goes to pairing when the SDK is not paired with the merchant. Otherwise it sends a
 * password or SMS-only request, depending on whether a password was typed. A successful reply
 * stores tokens and then navigates to the terms notice, add-card or the card list.
 */
package app.cards

import api.model.McwResetPasswordCompleteRequest
import api.model.RegistrationResult
import api.model.ResetPasswordInitRequest
import api.model.ResetPasswordInitResponse
import api.model.ResetPasswordWithOtpRequest
import app.api.SessionApi
import app.extensions.asApiAsyncRequest
import app.extensions.emitElement
import app.extensions.subscribeApiAsyncRequest
import app.extensions.throttleMultipleClicks
import app.extensions.toEncodePhoneNumber
import app.extensions.toErrorStatus
import app.validation.MCWValidator
import app.validation.ValidationError
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import payment.flow.PaymentViewModel
import pl.weldarex.masterpass.model.MCWLinkDestination
import pl.weldarex.masterpass.error.MCWErrorStatus
import pl.weldarex.masterpass.model.addcard.MCWAddCardData
import pl.weldarex.masterpass.model.cardlist.MCWCardListData
import pl.weldarex.masterpass.model.cardlist.MCWFlowPreviousStep
import pl.weldarex.masterpass.model.sdk.MCWPaymentData
import timber.log.Timber
import validation.AuthCodeValidator

class OtpLoginViewModel(
    private val paymentData: MCWPaymentData,
    private val otpLoginValidationDelegate: AuthCodeValidator,
    private val sessionRepository: SessionApi,
) : PaymentViewModel() {

    /**
     * Stays empty until onSessionInitResponse sets it, so a login sent before the init reply
     * arrives carries an empty token; each resend of the SMS replaces it with the newest reply's
     * token.
     */
    private var sessionToken = ""

    // INPUTS
    private val loginButtonClickedRelay = PublishRelay.create<MCWOtpLoginFormData>()
    /**
     * Carries the form data back after pairing, so the login request can resume without another
     * click.
     */
    private val pairingActivityFinishedRelay = PublishRelay.create<MCWOtpLoginFormData>()
    private val regulationsAcceptedRelay = PublishRelay.create<Unit>()
    private val sendSmsAgainRelay = PublishRelay.create<Unit>()

    fun onLoginButtonClicked(otpLoginFormData: MCWOtpLoginFormData) {
        loginButtonClickedRelay.accept(otpLoginFormData)
    }

    fun onPairingActivityFinished(otpLoginFormData: MCWOtpLoginFormData) {
        pairingActivityFinishedRelay.accept(otpLoginFormData)
    }

    fun triggerRegulationsAccepted() {
        regulationsAcceptedRelay.emitElement()
    }

    fun triggerSendSmsAgain() {
        sendSmsAgainRelay.emitElement()
    }

    // LOCAL STATE
    private val phoneNumberRelay = BehaviorRelay.create<String>()
    val phoneNumber: Observable<String> = phoneNumberRelay

    private val smsCodeRelay = BehaviorRelay.create<String>()
    /**
     * Starts false, so submit stays disabled until a valid SMS code has been seen.
     */
    private val isSmsCodeValidRelay = BehaviorRelay.createDefault(false)

    private val passwordRelay = BehaviorRelay.create<String>()
    val passwordObservable: Observable<String> = passwordRelay
    /**
     * Starts true because a blank password is accepted (SMS-only login); see
     * handlePasswordValidationResult.
     */
    private val isPasswordValidRelay = BehaviorRelay.createDefault(true)

    /**
     * Written only by the combineLatest in setupLoginButton; it starts false, so observers get a
     * value before any input.
     */
    private val submitEnabledRelay = BehaviorRelay.createDefault(false)
    val submitEnabled: Observable<Boolean> = submitEnabledRelay

    // OUTPUTS
    private val navigationRelay = PublishRelay.create<OtpLoginNavigation>()
    /**
     * hide() keeps observers from casting the stream back to a relay and pushing navigation events
     * themselves.
     */
    val navigation: Observable<OtpLoginNavigation> = navigationRelay.hide()

    /**
     * Receives the tag-with-errors of each invalid SMS code and of each invalid password whose
     * first error is not BlankError.
     */
    private val successRelay = PublishRelay.create<MCWValidator.InputTagWithErrors>()
    val success: Observable<MCWValidator.InputTagWithErrors> = successRelay

    /**
     * Fires when the SMS code passes validation, not when it fails.
     */
    private val smsCodeErrorRelay = PublishRelay.create<Unit>()
    val smsCodeError: Observable<Unit> = smsCodeErrorRelay

    private val passwordErrorRelay = PublishRelay.create<Unit>()
    val passwordError: Observable<Unit> = passwordErrorRelay

    fun onSmsCodeChanged(changedSmsCode: String) {
        smsCodeRelay.accept(changedSmsCode)
    }

    fun onPasswordChanged(changedPassword: String) {
        passwordRelay.accept(changedPassword)
    }

    /**
     * Call once: each setup adds new subscriptions to the shared relays, so a second call would
     * handle every event twice and send another init request. performSessionInit runs last, after
     * all the wiring.
     */
    override fun startFlow() {
        super.startFlow()
        this.loadPhoneNumber()
        this.setupSmsCodeValidation()
        this.setupPasswordValidation()
        this.setupLoginButton()
        this.setupSendSmsAgain()
        this.setupPairingFinished()
        this.setupRegulationsAccept()
        this.performSessionInit()
    }

    /**
     * Each text change is validated on arrival, and the result updates isSmsCodeValidRelay and the
     * error outputs.
     */
    private fun setupSmsCodeValidation() {
        disposables.add(
            smsCodeRelay.map { validateSmsCode(it) }
                .subscribe(FunctionConsumer(::handleSmsCodeValidationResult))
        )
    }

    private fun setupPasswordValidation() {
        disposables.add(
            passwordRelay.map { validatePassword(it) }
                .subscribe(FunctionConsumer(::handlePasswordValidationResult))
        )
    }

    private fun setupLoginButton() {
        disposables.add(
            loginButtonClickedRelay.throttleMultipleClicks()
                .subscribe(FunctionConsumer(::setupLoginButtonClickLogic))
        )

        // Both inputs have default values, so this emits at once: false && true gives false; after
        // a valid code, true && true enables submit.
        disposables.add(
            Observables.combineLatest(isSmsCodeValidRelay, isPasswordValidRelay)
                .subscribe { (isSmsCodeValid, isPasswordValid) ->
                    submitEnabledRelay.accept(isSmsCodeValid && isPasswordValid)
                }
        )
    }

    /**
     * Pairing results go straight to performProperRequest, without the throttle or pairing check
     * that login clicks pass through.
     */
    private fun setupPairingFinished() {
        disposables.add(
            pairingActivityFinishedRelay
                .subscribe(FunctionConsumer(::performProperRequest))
        )
    }

    private fun setupRegulationsAccept() {
        // Accepting the terms leads to the same destination as a login that needs no terms step.
        disposables.add(
            regulationsAcceptedRelay
                .subscribe {
                    navigateAfterRegulations()
                }
        )
    }

    /**
     * Resending the SMS repeats the whole session init, so sessionToken is replaced when the new
     * reply arrives.
     */
    private fun setupSendSmsAgain() {
        disposables.add(
            sendSmsAgainRelay
                .throttleMultipleClicks()
                .subscribe {
                    performSessionInit()
                }
        )
    }

    /**
     * When the SDK is unpaired, the form data is dropped here; the request is made only once the
     * data returns through onPairingActivityFinished.
     */
    private fun setupLoginButtonClickLogic(formData: MCWOtpLoginFormData) {
        if (!sessionPrefs.isSdkPairedWithMerchant)
            navigationRelay.accept(OtpLoginNavigation.Pairing)
        else
            performProperRequest(formData = formData)
    }

    /**
     * A non-empty password chooses the complete-reset request, which also sets the new password;
     * for example, password "" gives an SMS-only login.
     */
    private fun performProperRequest(formData: MCWOtpLoginFormData) {
        if (formData.password.isNotEmpty())
            performPasswordLogin(formData = formData)
        else
            performSmsLogin(formData = formData)
    }

    /**
     * Success goes to onLoginResponse; failures are logged via Timber and mapped to an error
     * status for showError, and showLoading is passed as the third callback.
     */
    private fun performPasswordLogin(formData: MCWOtpLoginFormData) {
        disposables.add(
            sessionRepository.completeResetPassword(createLoginRequest(formData = formData))
                .asApiAsyncRequest()
                .subscribeApiAsyncRequest(::onLoginResponse, {
                    Timber.e(it)
                    showError(it.toErrorStatus())
                }, ::showLoading)
        )
    }

    /**
     * Differs from performPasswordLogin only in the endpoint and the request type; the reply goes
     * to the same handler.
     */
    private fun performSmsLogin(formData: MCWOtpLoginFormData) {
        disposables.add(
            sessionRepository.resetPasswordWithOtp(createSessionRequest(formData = formData))
                .asApiAsyncRequest()
                .subscribeApiAsyncRequest(::onLoginResponse, {
                    Timber.e(it)
                    showError(it.toErrorStatus())
                }, ::showLoading)
        )
    }

    /**
     * Its reply only sets sessionToken in onSessionInitResponse; failures are reported like the
     * login failures.
     */
    private fun performSessionInit() {
        disposables.add(
            sessionRepository.initResetPassword(buildSessionInitRequest())
                .asApiAsyncRequest()
                .subscribeApiAsyncRequest(::onSessionInitResponse, {
                    Timber.e(it)
                    showError(it.toErrorStatus())
                }, ::showLoading)
        )
    }

    /**
     * Both login requests send the token from this reply.
     */
    private fun onSessionInitResponse(response: ResetPasswordInitResponse) {
        // A null token is stored as an empty string.
        sessionToken = response.loggingToken.orEmpty()
    }

    private fun loadPhoneNumber() {
        // A null phone number is emitted as an empty string, so subscribers also see the missing
        // value.
        val encodedPhoneNumber = paymentData.phoneNumber?.toEncodePhoneNumber()
        phoneNumberRelay.accept(encodedPhoneNumber.orEmpty())
    }

    /**
     * rememberMe is read from the pairing flag at the moment the request is built.
     */
    private fun createSessionRequest(formData: MCWOtpLoginFormData): ResetPasswordWithOtpRequest {
        return ResetPasswordWithOtpRequest(
            merchantNumber = sessionPrefs.merchantId,
            loggingToken = sessionToken,
            smsPassword = formData.smsCode,
            rememberMe = sessionPrefs.isSdkPairedWithMerchant,
        )
    }

    /**
     * The same sessionToken is sent here as resetPasswordToken, but as loggingToken in the
     * SMS-only request.
     */
    private fun createLoginRequest(formData: MCWOtpLoginFormData): McwResetPasswordCompleteRequest {
        return McwResetPasswordCompleteRequest(
            merchantNumber = sessionPrefs.merchantId,
            resetPasswordToken = sessionToken,
            smsPassword = formData.smsCode,
            newPassword = formData.password,
            rememberMe = sessionPrefs.isSdkPairedWithMerchant,
        )
    }

    /**
     * Prefixes "48" to the raw phone number, then strips spaces; for example, "123 456" becomes
     * "48123456". A null number gives "", and this value differs from the encoded one shown in
     * phoneNumber.
     */
    private fun buildSessionInitRequest(): ResetPasswordInitRequest {
        return ResetPasswordInitRequest(
            merchantNumber = sessionPrefs.merchantId,
            phoneNumber = (paymentData.phoneNumber?.let { "48" + it }.orEmpty())
                .replace(oldValue = " ", newValue = "")
                .trim()
        )
    }

    private fun validateSmsCode(smsCode: String): MCWValidator.ValidationResult {
        return otpLoginValidationDelegate.validateSmsCode(smsCode)
    }

    /**
     * A valid code emits smsCodeError and sets the flag true; an invalid code publishes its tags
     * and sets the flag false. Any other result type leaves the flag unchanged.
     */
    private fun handleSmsCodeValidationResult(result: MCWValidator.ValidationResult) {
        if (result is MCWValidator.ValidationResult.ValidResult) {
            smsCodeErrorRelay.emitElement()
            isSmsCodeValidRelay.accept(true)
        } else if (result is MCWValidator.ValidationResult.InvalidResult) {
            successRelay.accept(result.inputTagWithErrors)
            isSmsCodeValidRelay.accept(false)
        }
    }

    private fun validatePassword(password: String): MCWValidator.ValidationResult {
        return otpLoginValidationDelegate.validatePassword(password)
    }

    /**
     * A password whose first error is BlankError counts as valid, so an empty field still allows
     * submit. Only errors[0] is inspected.
     */
    private fun handlePasswordValidationResult(result: MCWValidator.ValidationResult) {
        if (result is MCWValidator.ValidationResult.ValidResult) {
            passwordErrorRelay.emitElement()
            isPasswordValidRelay.accept(true)
        } else if (result is MCWValidator.ValidationResult.InvalidResult) {
            if (result.inputTagWithErrors.errors[0] is ValidationError.BlankError) {
                passwordErrorRelay.emitElement()
                isPasswordValidRelay.accept(true)
            } else {
                successRelay.accept(result.inputTagWithErrors)
                isPasswordValidRelay.accept(false)
            }
        }
    }

    /**
     * Keeps the session tokens; changed terms of service are shown (RegulationsChangeInfo) before
     * the cards.
     */
    private fun onLoginResponse(response: RegistrationResult) {
        // A reply marked unsuccessful shows a generic UNKNOWN error and stores no tokens.
        if (!response.success) {
            showError(MCWErrorStatus.UNKNOWN)
            return
        }
        // The tokens are stored before any navigation event is emitted.
        sessionPrefs.storeTokens(response.accessToken, response.refreshToken)
        if (response.nextStep == MCWLinkDestination.TERMS_OF_SERVICE) {
            navigationRelay.accept(OtpLoginNavigation.RegulationsChangeInfo)
        } else {
            navigateAfterRegulations()
        }
    }

    private fun navigateAfterRegulations() {
        // A non-null externalCard in the payment data sends the user to add that card; otherwise
        // the card list opens.
        if (paymentData.externalCard != null) navigateToAddCard() else navigateToCardList()
    }

    /**
     * Marks LOGIN as the previous step and passes the same paymentData on.
     */
    private fun navigateToCardList() {
        navigationRelay.accept(
            OtpLoginNavigation.CardList(
                MCWCardListData(
                    flowPreviousStep = MCWFlowPreviousStep.LOGIN,
                    paymentData = paymentData
                )
            )
        )
    }

    private fun navigateToAddCard() {
        navigationRelay.accept(
            OtpLoginNavigation.AddCard(
                MCWAddCardData(
                    flowPreviousStep = MCWFlowPreviousStep.LOGIN,
                    paymentData = paymentData
                )
            )
        )
    }
}
