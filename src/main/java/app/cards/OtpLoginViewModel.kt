package app.cards

import api.model.McwResetPasswordCompleteRequest
import api.model.RegistrationResult
import api.model.ResetPasswordInitRequest
import api.model.ResetPasswordWithOtpRequest
import app.api.SessionRepository
import app.delegates.OtpLoginValidationDelegate
import app.extensions.asApiAsyncRequest
import app.extensions.emitElement
import app.extensions.encodePhoneNumber
import app.extensions.subscribeApiAsyncRequest
import app.extensions.throttleMultipleClicks
import app.extensions.toErrorStatus
import app.validation.MCWValidator
import app.validation.ValidationError
import gj.b
import gj.c_2
import payment.flow.PaymentViewModel
import pl.weldarex.masterpass.model.addcard.MCWAddCardData
import pl.weldarex.masterpass.model.cardlist.MCWCardListData
import pl.weldarex.masterpass.model.cardlist.MCWFlowPreviousStep
import pl.weldarex.masterpass.model.sdk.MCWPaymentData
import qm.a_2
import qm.b.a_5
import timber.log.Timber
import ul.f_2

class OtpLoginViewModel(
    private val paymentData: MCWPaymentData,
    private val otpLoginValidationDelegate: OtpLoginValidationDelegate,
    private val sessionRepository: SessionRepository,
) : PaymentViewModel() {

    /**
     * Starts empty. Both login requests send it as pairingToken.
     */
    private var sessionToken = ""

    // INPUTS
    private val loginButtonClickedRelay = c_2.O<MCWOtpLoginFormData>()
    private val pairingActivityFinishedRelay = c_2.O<MCWOtpLoginFormData>()
    private val regulationsAcceptedRelay = c_2.O<Unit>()
    private val sendSmsAgainRelay = c_2.O<Unit>()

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
    private val phoneNumberRelay = b.O<String?>()
    val phoneNumber: f_2<String?> = phoneNumberRelay

    private val smsCodeRelay = b.O<String>()
    /**
     * Starts false, so submit stays disabled until an SMS code has validated.
     */
    private val isSmsCodeValidRelay = b.P(false)

    private val passwordRelay = b.O<String>()
    val passwordObservable: f_2<String> = passwordRelay
    /**
     * Starts true because a blank password is accepted; see handlePasswordValidationResult.
     */
    private val isPasswordValidRelay = b.P(true)

    private val submitEnabledRelay = b.P(false)
    val submitEnabled: f_2<Boolean> = submitEnabledRelay

    // OUTPUTS
    private val navigationRelay = c_2.O<CardAction>()
    val navigation: f_2<CardAction> = navigationRelay.s()

    private val successRelay = c_2.O<Any>()
    val success: f_2<Any> = successRelay

    private val smsCodeErrorRelay = c_2.O<Unit>()
    val smsCodeError: f_2<Unit> = smsCodeErrorRelay

    private val passwordErrorRelay = c_2.O<Unit>()
    val passwordError: f_2<Unit> = passwordErrorRelay

    fun onSmsCodeChanged(changedSmsCode: String) {
        smsCodeRelay.accept(changedSmsCode)
    }

    fun onPasswordChanged(changedPassword: String) {
        passwordRelay.accept(changedPassword)
    }

    /**
     * The phone number is emitted and every input stream is subscribed before performSessionInit
     * sends the first request.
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
     * Each emitted SMS code is validated, and the result sets the flag that gates submit.
     */
    private fun setupSmsCodeValidation() {
        a_2.a(
            smsCodeRelay.v { validateSmsCode(it) }
                .D(FunctionConsumer(::handleSmsCodeValidationResult)),
            disposables
        )
    }

    /**
     * Each emitted password is validated, and the result sets the flag that gates submit.
     */
    private fun setupPasswordValidation() {
        a_2.a(
            passwordRelay.v { validatePassword(it) }
                .D(FunctionConsumer(::handlePasswordValidationResult)),
            disposables
        )
    }

    private fun setupLoginButton() {
        a_2.a(
            loginButtonClickedRelay.throttleMultipleClicks()
                .D(FunctionConsumer(::setupLoginButtonClickLogic)),
            disposables
        )

        // Submit is enabled only while both the SMS-code flag and the password flag are true.
        a_2.a(
            a_5.a(isSmsCodeValidRelay, isPasswordValidRelay)
                .D { (isSmsCodeValid, isPasswordValid) ->
                    submitEnabledRelay.accept(isSmsCodeValid && isPasswordValid)
                },
            disposables
        )
    }

    /**
     * Pairing results go straight to performProperRequest, without the throttle or sandbox check
     * that login clicks pass through.
     */
    private fun setupPairingFinished() {
        a_2.a(
            pairingActivityFinishedRelay
                .D(FunctionConsumer(::performProperRequest)),
            disposables
        )
    }

    private fun setupRegulationsAccept() {
        a_2.a(
            regulationsAcceptedRelay
                .D {
                    navigateAfterRegulations()
                },
            disposables
        )
    }

    /**
     * Asking for the SMS again repeats the init request that is sent when the flow starts.
     */
    private fun setupSendSmsAgain() {
        a_2.a(
            sendSmsAgainRelay
                .throttleMultipleClicks()
                .D {
                    performSessionInit()
                },
            disposables
        )
    }

    private fun setupLoginButtonClickLogic(formData: MCWOtpLoginFormData) {
        if (!loadingTracker.sandbox)
            navigationRelay.accept(CardAction.Retry)
        else
            performProperRequest(formData = formData)
    }

    /**
     * Only an empty password selects SMS login. A non-empty password, even one made only of
     * spaces, selects password completion.
     */
    private fun performProperRequest(formData: MCWOtpLoginFormData) {
        if (formData.password.isNotEmpty())
            performPasswordLogin(formData = formData)
        else
            performSmsLogin(formData = formData)
    }

    /**
     * This request carries the password as well as the SMS code and the session token.
     */
    private fun performPasswordLogin(formData: MCWOtpLoginFormData) {
        a_2.a(
            sessionRepository.completeResetPassword(createLoginRequest(formData = formData))
                .asApiAsyncRequest()
                .subscribeApiAsyncRequest(::onLoginResponse, {
                    Timber.c(it)
                    showError(it.toErrorStatus())
                }, ::showLoading),
            disposables
        )
    }

    private fun performSmsLogin(formData: MCWOtpLoginFormData) {
        a_2.a(
            sessionRepository.resetPasswordWithOtp(createSessionRequest(formData = formData))
                .asApiAsyncRequest()
                .subscribeApiAsyncRequest(::onLoginResponse, {
                    Timber.c(it)
                    showError(it.toErrorStatus())
                }, ::showLoading),
            disposables
        )
    }

    private fun performSessionInit() {
        a_2.a(
            sessionRepository.initResetPassword(request = buildSessionInitRequest())
                .asApiAsyncRequest()
                .subscribeApiAsyncRequest({ throw NullPointerException() }, {
                    Timber.c(it)
                    showError(it.toErrorStatus())
                }, ::showLoading),
            disposables
        )
    }

    private fun loadPhoneNumber() {
        // A null phone number is emitted as null, so subscribers also see the missing value.
        val encodedPhoneNumber = paymentData.phoneNumber?.encodePhoneNumber()
        phoneNumberRelay.accept(encodedPhoneNumber)
    }

    private fun createSessionRequest(formData: MCWOtpLoginFormData): ResetPasswordWithOtpRequest {
        return ResetPasswordWithOtpRequest(
            tokenizationId = loadingTracker.tokenizationId,
            pairingToken = sessionToken,
            smsCode = formData.smsCode,
            sandbox = loadingTracker.sandbox,
        )
    }

    private fun createLoginRequest(formData: MCWOtpLoginFormData): McwResetPasswordCompleteRequest {
        return McwResetPasswordCompleteRequest(
            tokenizationId = loadingTracker.tokenizationId,
            pairingToken = sessionToken,
            smsCode = formData.smsCode,
            password = formData.password,
            sandbox = loadingTracker.sandbox,
        )
    }

    /**
     * All spaces are removed after the prefix is added. For example, "600 700 800" becomes
     * "48600700800".
     */
    private fun buildSessionInitRequest(): ResetPasswordInitRequest {
        return ResetPasswordInitRequest(
            tokenizationId = loadingTracker.tokenizationId,
            phoneNumber = ("48" + paymentData.phoneNumber)
                .replace(oldValue = " ", newValue = "")
                .trim()
        )
    }

    private fun validateSmsCode(smsCode: String): MCWValidator.ValidationResult {
        return otpLoginValidationDelegate.validateSmsCode(data = smsCode)
    }

    /**
     * Result types other than ValidResult and InvalidResult leave the flag unchanged.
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
        return otpLoginValidationDelegate.validatePassword(data = password)
    }

    private fun handlePasswordValidationResult(result: MCWValidator.ValidationResult) {
        if (result is MCWValidator.ValidationResult.ValidResult) {
            passwordErrorRelay.emitElement()
            isPasswordValidRelay.accept(true)
        } else if (result is MCWValidator.ValidationResult.InvalidResult) {
            // Only the first error is checked, so an invalid result must carry at least one error.
            // A blank password counts as valid because an empty password selects SMS login.
            if (result.inputTagWithErrors.errors[0] is ValidationError.BlankError) {
                passwordErrorRelay.emitElement()
                isPasswordValidRelay.accept(true)
            } else {
                successRelay.accept(result.inputTagWithErrors)
                isPasswordValidRelay.accept(false)
            }
        }
    }

    private fun onLoginResponse(response: RegistrationResult) {
        throw NullPointerException()
    }

    /**
     * Goes to add-card when the payment data carries an external card, otherwise to the card list.
     * Both record LOGIN as the previous step.
     */
    private fun navigateAfterRegulations() {
        if (paymentData.externalCard != null) navigateToAddCard() else navigateToCardList()
    }

    private fun navigateToCardList() {
        navigationRelay.accept(
            CardAction.CardList(
                MCWCardListData(
                    previousStep = MCWFlowPreviousStep.LOGIN,
                    paymentData = paymentData
                )
            )
        )
    }

    private fun navigateToAddCard() {
        navigationRelay.accept(
            CardAction.AddCard(
                MCWAddCardData(
                    previousStep = MCWFlowPreviousStep.LOGIN,
                    paymentData = paymentData
                )
            )
        )
    }
}
