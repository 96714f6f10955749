/*
 * Runs a login screen inside a payment flow through Rx relays. Public UI methods push form
 * submissions, password edits, forgot-password clicks, pairing completion and acceptance of the
 * regulations into private relays. startFlow subscribes a handler to each relay, so events sent
 * before it runs get no handling. A submitted form goes to Pairing when the SDK is not paired with
 * the merchant, and otherwise sends a login request, while the pairing form always sends one. A
 * successful login stores the tokens and then leads to the terms screen, to adding a card, or to
 * the card list.
 */
package app.callbacks

import api.model.LoginResponse
import api.model.McwLoginRequest
import app.api.AuthenticationApi
import app.extensions.asApiAsyncRequest
import app.extensions.emitElement
import app.extensions.subscribeApiAsyncRequest
import app.extensions.throttleMultipleClicks
import app.extensions.toErrorStatus
import app.extensions.toPhoneNumberWithoutPlusAndBlankSpaces
import app.validation.MCWValidator
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import pl.weldarex.masterpass.model.MCWLinkDestination
import pl.weldarex.masterpass.model.addcard.MCWAddCardData
import pl.weldarex.masterpass.model.cardlist.MCWCardListData
import pl.weldarex.masterpass.model.cardlist.MCWFlowPreviousStep
import pl.weldarex.masterpass.model.sdk.MCWPaymentData
import payment.flow.PaymentViewModel
import timber.log.Timber
import validation.PasswordValidator

class MasterpassLoginViewModel(
    private val paymentData: MCWPaymentData,
    private val loginValidationDelegate: PasswordValidator,
    private val authenticationRepository: AuthenticationApi
) : PaymentViewModel() {

  private val loginFormRelay = PublishRelay.create<MCWLoginFormData>()
  private val forgotPasswordRelay = PublishRelay.create<Unit>()
  private val pairingFinishedRelay = PublishRelay.create<MCWLoginFormData>()
  private val regulationsAcceptedRelay = PublishRelay.create<Unit>()
  /**
   * A PublishRelay holds no events for later subscribers, so a navigation event emitted while
   * nobody is subscribed to navigationObservable is lost.
   */
  private val navigationRelay = PublishRelay.create<LoginNavigation>()
  /**
   * hide() exposes a plain Observable, so callers can listen but cannot push navigation events
   * themselves.
   */
  val navigationObservable: Observable<LoginNavigation> = navigationRelay.hide()

  /**
   * A BehaviorRelay replays its latest value, so a view that subscribes after setupDefaultPassword
   * still gets the text.
   */
  private val defaultPasswordRelay = BehaviorRelay.create<String>()
  val defaultPasswordObservable: Observable<String> = defaultPasswordRelay

  private val passwordRelay = BehaviorRelay.create<String>()
  private val loadingRelay = BehaviorRelay.createDefault(false)
  val loadingObservable: Observable<Boolean> = loadingRelay

  private val validPasswordRelay = PublishRelay.create<MCWValidator.InputTagWithErrors>()
  val validPasswordObservable: Observable<MCWValidator.InputTagWithErrors> = validPasswordRelay

  private val hideValidationErrorRelay = PublishRelay.create<Unit>()
  val hideValidationErrorObservable: Observable<Unit> = hideValidationErrorRelay.hide()

  /**
   * Each setup adds a new subscription to the same relays, so calling startFlow twice would handle
   * every event twice.
   */
  override fun startFlow() {
    super.startFlow()
    setupDefaultPassword()
    setupPasswordValidation()
    setupLoginButtonClickLogic2()
    setupForgotPasswordLogic()
    setupPairingFinishedLogic()
    setupRegulationsAcceptedLogic()
  }

  private fun setupPairingFinishedLogic() {
    disposables.add(
        pairingFinishedRelay
            .subscribe(::performLoginRequest)
    )
  }

  private fun setupRegulationsAcceptedLogic() {
    disposables.add(
        regulationsAcceptedRelay
            .subscribe { navigateToAddCardOrCardList() }
    )
  }

  /**
   * The result goes to onLoginResult, errors are logged and shown as an error status, and progress
   * changes go to showLoading. The subscription is added to disposables alongside the others.
   */
  private fun performLoginRequest(loginFormData: MCWLoginFormData) {
    val request = buildLoginRequest(loginFormData)
    disposables.add(
        authenticationRepository
            .login(request)
            .asApiAsyncRequest()
            .subscribeApiAsyncRequest(
                onSuccess = ::onLoginResult,
                onError = {
                  Timber.e(it)
                  showError(it.toErrorStatus())
                },
                onProgressChanged = ::showLoading
            )
    )
  }

  private fun setupDefaultPassword() {
    // A null phone number becomes "", because RxJava 2 relays do not accept null values.
    defaultPasswordRelay.accept(paymentData.phoneNumber.orEmpty())
  }

  /**
   * Forgot password sends the flow to OtpLogin.
   */
  private fun setupForgotPasswordLogic() {
    disposables.add(
        forgotPasswordRelay
            .map { LoginNavigation.OtpLogin }
            .subscribe(navigationRelay)
    )
  }

  private fun setupPasswordValidation() {
    // Every password edit is validated synchronously, and the result decides which UI relay fires.
    disposables.add(
        passwordRelay
            .map(::validatePassword)
            .subscribe(::handleValidationResult)
    )
  }

  private fun setupLoginButtonClickLogic2() {
    // Clicks pass through throttleMultipleClicks before the pairing check and any login request.
    disposables.add(
        loginFormRelay.throttleMultipleClicks()
            .subscribe(::setupLoginButtonClickLogic)
    )
  }

  /**
   * With remember-me off, no request is sent; the flow navigates to Pairing instead.
   */
  private fun setupLoginButtonClickLogic(loginFormData: MCWLoginFormData) {
    // In this branch the form data is not used. The login request comes later from
    // submitPairingLoginForm.
    if (sessionPrefs.isSdkPairedWithMerchant.not()) {
      navigationRelay.accept(LoginNavigation.Pairing)
    } else {
      performLoginRequest(loginFormData)
    }
  }

  private fun validatePassword(password: String) = loginValidationDelegate.validatePassword(password)

  private fun handleValidationResult(result: MCWValidator.ValidationResult) {
    // A valid result clears shown errors. An invalid one publishes the input tag with its errors.
    if (result is MCWValidator.ValidationResult.ValidResult) {
      hideValidationErrorRelay.emitElement()
      loadingRelay.accept(true)
    } else if (result is MCWValidator.ValidationResult.InvalidResult) {
      validPasswordRelay.accept(result.inputTagWithErrors)
      loadingRelay.accept(false)
    }
  }

  /**
   * The merchant number comes from sessionPrefs, and the login is the form's phone number passed
   * through toPhoneNumberWithoutPlusAndBlankSpaces.
   */
  private fun buildLoginRequest(
      loginFormData: MCWLoginFormData
  ): McwLoginRequest {
    // rememberMe is the pairing choice kept in sessionPrefs, not a form field.
    return McwLoginRequest(
        merchantNumber = sessionPrefs.merchantId,
        login = loginFormData.phoneNumber.toPhoneNumberWithoutPlusAndBlankSpaces(),
        password = loginFormData.password,
        rememberMe = sessionPrefs.isSdkPairedWithMerchant
    )
  }

  /**
   * Keeps the session tokens; changed terms of service must be accepted before the cards.
   */
  private fun onLoginResult(loginResponse: LoginResponse) {
    // The tokens are stored before either navigation event is emitted.
    sessionPrefs.storeTokens(loginResponse.accessToken, loginResponse.refreshToken)
    if (loginResponse.nextStep == MCWLinkDestination.TERMS_OF_SERVICE) {
      navigationRelay.accept(LoginNavigation.RegulationsChangeInfo)
    } else {
      navigateToAddCardOrCardList()
    }
  }

  private fun navigateToCardList() {
    val mcwCardListData = MCWCardListData(
        MCWFlowPreviousStep.LOGIN,
        paymentData
    )
    navigationRelay.accept(LoginNavigation.CardList(mcwCardListData))
  }

  private fun navigateToAddCard() {
    val addCardData = MCWAddCardData(
        MCWFlowPreviousStep.LOGIN,
        paymentData
    )
    navigationRelay.accept(LoginNavigation.AddCard(addCardData))
  }

  private fun navigateToAddCardOrCardList() {
    // Both targets carry LOGIN as the previous step and the same paymentData. This is reached
    // after a login with no terms step, or after acceptRegulations.
    if (paymentData.externalCard != null) {
      navigateToAddCard()
    } else {
      navigateToCardList()
    }
  }

  // UI events
  fun onForgotPasswordClicked() = forgotPasswordRelay.emitElement()

  /**
   * The form passes through the throttle and the pairing check, whereas submitPairingLoginForm
   * goes straight to performLoginRequest.
   */
  fun submitLoginForm(loginFormData: MCWLoginFormData) = loginFormRelay.accept(loginFormData)

  fun submitPairingLoginForm(loginFormData: MCWLoginFormData) = pairingFinishedRelay.accept(
      loginFormData
  )

  fun changePassword(changedPassword: String) {
    passwordRelay.accept(changedPassword)
  }

  fun acceptRegulations() {
    regulationsAcceptedRelay.emitElement()
  }
}
