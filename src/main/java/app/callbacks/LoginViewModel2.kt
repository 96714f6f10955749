package app.callbacks

import api.model.LoginResponse
import api.model.McwLoginRequest
import app.api.AuthenticationApi
import app.extensions.asApiAsyncRequest
import app.extensions.emitElement
import app.extensions.phoneNumberWithoutPlus
import app.extensions.subscribeApiAsyncRequest
import app.extensions.throttleMultipleClicks
import app.extensions.toErrorStatus
import app.validation.MCWValidator
import pl.weldarex.masterpass.model.addcard.MCWAddCardData
import pl.weldarex.masterpass.model.cardlist.MCWCardListData
import pl.weldarex.masterpass.model.cardlist.MCWFlowPreviousStep
import pl.weldarex.masterpass.model.sdk.MCWPaymentData
import payment.flow.PaymentViewModel
import timber.log.Timber
import validation.PasswordValidator

class LoginViewModel2(
    private val paymentData: MCWPaymentData,
    private val loginValidationDelegate: PasswordValidator,
    private val authenticationRepository: AuthenticationApi
) : PaymentViewModel() {

  private val loginFormRelay = gj.c_2.O<MCWLoginFormData>()
  private val forgotPasswordRelay = gj.c_2.O<Unit>()
  private val pairingFinishedRelay = gj.c_2.O<MCWLoginFormData>()
  private val regulationsAcceptedRelay = gj.c_2.O<Unit>()
  private val navigationRelay = gj.c_2.O<NavigationStep>()
  val navigationObservable: ul.f_2<NavigationStep> = navigationRelay.s()

  private val defaultPasswordRelay = gj.b.O<String>()
  val defaultPasswordObservable: ul.f_2<String> = defaultPasswordRelay

  private val passwordRelay = gj.b.O<String>()
  private val loadingRelay = gj.b.P(false)
  val loadingObservable: ul.f_2<Boolean> = loadingRelay

  private val validPasswordRelay = gj.c_2.O<Any>()
  val validPasswordObservable: ul.f_2<Any> = validPasswordRelay

  private val hideValidationErrorRelay = gj.c_2.O<Unit>()
  val hideValidationErrorObservable: ul.f_2<Unit> = hideValidationErrorRelay.s()

  /**
   * Every subscription set up below is added to disposables, and each one is started only when
   * startFlow runs.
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

  /**
   * Pairing submissions go straight to the login request, skipping both the throttle and the
   * remember-me check.
   */
  private fun setupPairingFinishedLogic() {
    qm.a_2.a(
        pairingFinishedRelay
            .D(::performLoginRequest),
        disposables
    )
  }

  private fun setupRegulationsAcceptedLogic() {
    qm.a_2.a(
        regulationsAcceptedRelay
            .D { navigateToAddCardOrCardList() },
        disposables
    )
  }

  /**
   * Each call adds a new subscription to disposables; errors are logged and then shown through
   * showError.
   */
  private fun performLoginRequest(loginFormData: MCWLoginFormData) {
    val request = buildLoginRequest(loginFormData)
    qm.a_2.a(
        authenticationRepository
            .login(request)
            .asApiAsyncRequest()
            .subscribeApiAsyncRequest(
                onLoad = ::onLoginResult,
                onError = {
                  Timber.c(it)
                  showError(it.toErrorStatus())
                },
                onShowLoading = ::showLoading
            ),
        disposables
    )
  }

  private fun setupDefaultPassword() {
    defaultPasswordRelay.accept(paymentData.phoneNumber)
  }

  /**
   * Forgot password sends the flow back to Start.
   */
  private fun setupForgotPasswordLogic() {
    qm.a_2.a(
        forgotPasswordRelay
            .v { NavigationStep.Start }
            .D(navigationRelay),
        disposables
    )
  }

  private fun setupPasswordValidation() {
    qm.a_2.a(
        passwordRelay
            .v(::validatePassword)
            .D(::handleValidationResult),
        disposables
    )
  }

  /**
   * Form submissions pass through throttleMultipleClicks before the remember-me check and any
   * login request.
   */
  private fun setupLoginButtonClickLogic2() {
    qm.a_2.a(
        loginFormRelay.throttleMultipleClicks()
            .D(::setupLoginButtonClickLogic),
        disposables
    )
  }

  /**
   * With remember-me off, no request is sent; the flow navigates to LoginRequired instead.
   */
  private fun setupLoginButtonClickLogic(loginFormData: MCWLoginFormData) {
    if (configuration.isRememberMe().not()) {
      navigationRelay.accept(NavigationStep.LoginRequired)
    } else {
      performLoginRequest(loginFormData)
    }
  }

  private fun validatePassword(password: String) = loginValidationDelegate.validatePassword(password)

  /**
   * ValidResult hides the error and sets loading to true, while InvalidResult publishes the tagged
   * errors and sets it to false. Any other result emits nothing.
   */
  private fun handleValidationResult(result: MCWValidator.ValidationResult) {
    if (result is MCWValidator.ValidationResult.ValidResult) {
      hideValidationErrorRelay.emitElement()
      loadingRelay.accept(true)
    } else if (result is MCWValidator.ValidationResult.InvalidResult) {
      validPasswordRelay.accept(result.inputTagWithErrors)
      loadingRelay.accept(false)
    }
  }

  private fun buildLoginRequest(
      loginFormData: MCWLoginFormData
  ): McwLoginRequest {
    // rememberMe comes from configuration, not from the form, and cardNumber is the merchant
    // number.
    return McwLoginRequest(
        cardNumber = configuration.getMerchantNumber(),
        login = loginFormData.phoneNumber.phoneNumberWithoutPlus(),
        password = loginFormData.password,
        rememberMe = configuration.isRememberMe()
    )
  }

  private fun onLoginResult(loginResponse: LoginResponse) {

  }

  private fun navigateToCardList() {
    val mcwCardListData = MCWCardListData(
        MCWFlowPreviousStep.LOGIN,
        paymentData
    )
    navigationRelay.accept(NavigationStep.CardList(mcwCardListData))
  }

  private fun navigateToAddCard() {
    val addCardData = MCWAddCardData(
        MCWFlowPreviousStep.LOGIN,
        paymentData
    )
    navigationRelay.accept(NavigationStep.AddCard(addCardData))
  }

  /**
   * When externalCard is set, the flow goes to AddCard, otherwise to CardList. Both carry LOGIN as
   * the previous step.
   */
  private fun navigateToAddCardOrCardList() {
    if (paymentData.externalCard != null) {
      navigateToAddCard()
    } else {
      navigateToCardList()
    }
  }

  // UI events
  fun onForgotPasswordClicked() = forgotPasswordRelay.emitElement()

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
