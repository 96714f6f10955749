/*
 * Drives a registration form with RxJava relays. View callbacks push field text, clicks and the
 * terms checkbox into relays, and startFlow subscribes the handlers that validate fields, derive
 * whether submit is enabled, and send the SMS-code and registration requests. Each field's
 * validation result goes both to the error streams the view observes and to a per-field validity
 * flag. Those flags fold into one personal-data flag, which is then combined with SMS-code
 * validity and terms agreement. Publish relays drop events sent before startFlow subscribes, while
 * behavior relays replay their latest value to later subscribers.
 */
package registration.form

import api.model.McwRegistrationInitRequest
import api.model.McwRegistrationRequest
import api.model.RegistrationResult
import app.api.RegistrationApi
import app.extensions.asApiAsyncRequest
import app.extensions.emitElement
import app.extensions.subscribeApiAsyncRequest
import app.extensions.throttleMultipleClicks
import app.extensions.toEncodePhoneNumber
import app.extensions.toErrorStatus
import app.extensions.toPhoneNumberWithPrefixAndWithoutBlankSpaces
import app.extensions.toPhoneNumberWithoutPlusAndBlankSpaces
import app.validation.MCWValidator
import app.validation.MCWValidator.ValidationResult
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import payment.flow.PaymentViewModel
import pl.weldarex.masterpass.error.MCWErrorStatus
import pl.weldarex.masterpass.model.addcard.MCWAddCardData
import pl.weldarex.masterpass.model.cardlist.MCWFlowPreviousStep
import pl.weldarex.masterpass.model.sdk.MCWPaymentData
import timber.log.Timber
import validation.ProfileValidator

internal class RegistrationFormPresenter(
  private val paymentData: MCWPaymentData,
  private val registrationValidationDelegate: ProfileValidator,
  private val registrationRepository: RegistrationApi
) : PaymentViewModel() {

  /**
   * Seeded with the payment data values, so each subscriber gets them at once; nothing in this
   * class pushes to it afterwards.
   */
  val formData: Observable<RegistrationInitialData> = BehaviorRelay.createDefault(asInitialData(paymentData))

  /**
   * Clicks sent here before startFlow binds a subscriber are dropped, since a publish relay keeps
   * no value.
   */
  private val nextButtonClickedRelay: PublishRelay<MCWRegistrationFormData> = PublishRelay.create()
  private val sendSmsAgainRelay: PublishRelay<Unit> = PublishRelay.create()
  private val pairingActivityFinishedRelay: PublishRelay<MCWRegistrationFormData> = PublishRelay.create()

  /**
   * Holds the raw phone number from payment data; buildSmsRequest reads its value with !!, so
   * updatePhoneNumber must run before requestSmsCode.
   */
  private val phoneNumberRelay: BehaviorRelay<String> = BehaviorRelay.create()

  private val firstNameRelay: BehaviorRelay<String> = BehaviorRelay.create()
  /**
   * The validity flags start false so combineLatest emits immediately and submit stays disabled
   * until each field passes validation.
   */
  private val firstNameValidRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
  private val lastNameRelay: BehaviorRelay<String> = BehaviorRelay.create()
  private val lastNameValidRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
  private val emailRelay: BehaviorRelay<String> = BehaviorRelay.create()
  private val emailValidRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
  private val smsCodeRelay: BehaviorRelay<String> = BehaviorRelay.create()
  private val smsCodeValidRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
  private val termsOfUseAgreedRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

  /**
   * Derived only from the first-name, last-name and email flags in bindValidationStreams, never
   * set from the view.
   */
  private val personalDataValidRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
  private val formattedPhoneNumberRelay = BehaviorRelay.create<String>()
  val formattedPhoneNumber: Observable<String> = formattedPhoneNumberRelay

  private val navigationRelay = PublishRelay.create<RegistrationNavigation>()
  /**
   * hide() stops the view from casting back to the relay and pushing navigation events itself.
   */
  val navigation: Observable<RegistrationNavigation> = navigationRelay.hide()

  private val submitEnabledRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
  val submitEnabled: Observable<Boolean> = submitEnabledRelay

  private val validationResultRelay: PublishRelay<MCWValidator.InputTagWithErrors> =
    PublishRelay.create()
  val validationResults: Observable<MCWValidator.InputTagWithErrors> =
    validationResultRelay
  /**
   * Carries the tag of a field that just passed validation, so the view can clear that field's
   * error.
   */
  private val validationErrorRelay: PublishRelay<MCWValidator.InputTag> = PublishRelay.create()
  val hideValidationError: Observable<MCWValidator.InputTag> = validationErrorRelay.hide()

  /**
   * Null payment fields become empty strings, so the form never receives null.
   */
  private fun asInitialData(data: MCWPaymentData): RegistrationInitialData =
    RegistrationInitialData(
      firstName = data.firstName.orEmpty(),
      lastName = data.lastName.orEmpty(),
      email = data.email.orEmpty(),
      phoneNumber = data.phoneNumber.orEmpty()
    )

  private fun bindNextButtonClicks() {
    // Throttled so a burst of clicks does not run handleNextButtonClick, and thus registration,
    // several times.
    nextButtonClickedRelay
      .throttleMultipleClicks()
      .subscribe(::handleNextButtonClick)
      .addTo(disposables)
  }

  private fun bindValidationStreams() {
    // Every text change is revalidated; handleValidationResult both reports errors and updates the
    // matching validity flag.
    firstNameRelay
      .map(::validateFirstName)
      .subscribe(::handleValidationResult)
      .addTo(disposables)

    lastNameRelay
      .map(::validateLastName)
      .subscribe(::handleValidationResult)
      .addTo(disposables)

    emailRelay
      .map(::validateEmail)
      .subscribe(::handleValidationResult)
      .addTo(disposables)

    smsCodeRelay
      .map(::validateSmsCode)
      .subscribe(::handleValidationResult)
      .addTo(disposables)

    // distinctUntilChanged on the triple suppresses repeats, e.g. a valid first name retyped
    // leaves (true, true, true) unchanged and emits nothing.
    Observables
      .combineLatest(
        firstNameValidRelay,
        lastNameValidRelay,
        emailValidRelay
      )
      .distinctUntilChanged()
      .subscribe { (firstNameValid, lastNameValid, emailValid) ->
        personalDataValidRelay.accept(firstNameValid && lastNameValid && emailValid)
      }
      .addTo(disposables)
  }

  private fun validateFirstName(firstName: String) = registrationValidationDelegate.validateFirstName(firstName)

  private fun validateLastName(lastName: String) = registrationValidationDelegate.validateLastName(lastName)

  private fun validateEmail(email: String) = registrationValidationDelegate.validateEmail(email)

  private fun validateSmsCode(smsCode: String) = registrationValidationDelegate.validateSmsCode(smsCode)

  private fun bindSubmitEnabled() {
    // Submit is enabled only when all three are true; for example (true, false, true) with an
    // invalid SMS code gives false.
    Observables
      .combineLatest(
        personalDataValidRelay,
        smsCodeValidRelay,
        termsOfUseAgreedRelay
      )
      .subscribe { (personalData, smsCode, termsOfUseAgreement) ->
        submitEnabledRelay.accept(personalData && smsCode && termsOfUseAgreement)
      }
      .addTo(disposables)
  }

  private fun handleNextButtonClick(registrationFormData: MCWRegistrationFormData) {
    // When unpaired, registration is deferred: the view opens pairing and later calls
    // onPairingActivityFinished, which feeds bindRegistrationSubmission.
    if (sessionPrefs.isSdkPairedWithMerchant) {
      performRegistrationRequest(registrationFormData)
    } else {
      navigationRelay.accept(RegistrationNavigation.NavigateToPairing)
    }
  }

  private fun bindRegistrationSubmission() {
    // Second route into performRegistrationRequest, used after pairing finishes, without the click
    // throttling.
    pairingActivityFinishedRelay
      .subscribe(::performRegistrationRequest)
      .addTo(disposables)
  }

  /**
   * Request failures are logged and mapped to an error status; loading state follows the request
   * through showLoading.
   */
  private fun performRegistrationRequest(registrationFormData: MCWRegistrationFormData) {
    registrationRepository
      .register(registrationFormData.buildRegistrationRequest())
      .asApiAsyncRequest()
      .subscribeApiAsyncRequest(
        onSuccess = ::handleRegistrationResult,
        onError = {
          Timber.e(it)
          showError(it.toErrorStatus())
        },
        onProgressChanged = ::showLoading
      )
      .addTo(disposables)
  }

  /**
   * A reply with success false is shown as an error, separately from request failures handled in
   * performRegistrationRequest. After a successful registration the session tokens are kept and
   * the user adds a card.
   */
  private fun handleRegistrationResult(registrationResult: RegistrationResult) {
    if (registrationResult.success) {
      sessionPrefs.storeTokens(registrationResult.accessToken, registrationResult.refreshToken)
      // The add-card step is told it came from registration and gets the original payment data.
      navigationRelay.accept(
        RegistrationNavigation.NavigateToAddCard(MCWAddCardData(MCWFlowPreviousStep.REGISTRATION, paymentData))
      )
    } else {
      showError(MCWErrorStatus.UNKNOWN)
    }
  }

  /**
   * Merchant number comes from sessionPrefs, not from the form data.
   */
  private fun MCWRegistrationFormData.buildRegistrationRequest(): McwRegistrationRequest =
    McwRegistrationRequest(
      merchantNumber = sessionPrefs.merchantId,
      firstName = firstName,
      lastName = lastName,
      phone = phone.toPhoneNumberWithoutPlusAndBlankSpaces(),
      email = email,
      smsCode = smsCode,
      acceptTos = acceptTos
    )

  private fun bindSendSmsAgain() {
    // Throttled like the next button, so repeated resend taps do not send several SMS requests.
    sendSmsAgainRelay
      .throttleMultipleClicks()
      .subscribe { requestSmsCode() }
      .addTo(disposables)
  }

  private fun requestSmsCode() {
    // A successful reply is ignored; only failures and progress reach the view.
    registrationRepository
      .initRegistration(buildSmsRequest())
      .asApiAsyncRequest()
      .subscribeApiAsyncRequest(
        onSuccess = {},
        onError = {
          Timber.e(it)
          showError(it.toErrorStatus())
        },
        onProgressChanged = ::showLoading
      )
      .addTo(disposables)
  }

  private fun buildSmsRequest(): McwRegistrationInitRequest =
    McwRegistrationInitRequest(
      merchantNumber = sessionPrefs.merchantId,
      phoneNumber = phoneNumberRelay.value!!.toPhoneNumberWithPrefixAndWithoutBlankSpaces()
    )

  fun onSmsCodeChanged(changedSmsCode: String) {
    smsCodeRelay.accept(changedSmsCode)
  }

  private fun handleValidationResult(result: ValidationResult) {
    // Valid results clear the field's error; invalid results publish the tag with its errors; both
    // then update the validity flag.
    when (result) {
      is ValidationResult.ValidResult -> {
        validationErrorRelay.accept(result.inputTag)
        updateValidityFlag(result.inputTag.tag, result)
      }

      is ValidationResult.InvalidResult -> {
        validationResultRelay.accept(result.inputTagWithErrors)
        updateValidityFlag(result.inputTagWithErrors.tag, result)
      }
    }
  }

  // Marks the field named by the input tag as valid or invalid.
  private fun updateValidityFlag(tag: String, result: ValidationResult) {
    // Unknown tags change no flag; e.g. an invalid "EMAIL_ADDRESS_TAG" sets email false, which
    // makes personal data and submit false.
    when (tag) {
      "EMAIL_ADDRESS_TAG" -> emailValidRelay.accept(result is ValidationResult.ValidResult)
      "LAST_NAME_TAG" -> lastNameValidRelay.accept(result is ValidationResult.ValidResult)
      "FIRST_NAME_TAG" -> firstNameValidRelay.accept(result is ValidationResult.ValidResult)
      "SMS_CODE_TAG" -> smsCodeValidRelay.accept(result is ValidationResult.ValidResult)
    }
  }

  fun onTermsOfUseAgreedChanged(isAgreed: Boolean) {
    termsOfUseAgreedRelay.accept(isAgreed)
  }

  override fun startFlow() {
    // Order matters: the phone relay is filled first because requestSmsCode, run last, reads it;
    // bindings precede it so later user events are handled.
    super.startFlow()
    updatePhoneNumber()
    updateFormattedPhone()
    bindNextButtonClicks()
    bindSendSmsAgain()
    bindValidationStreams()
    bindSubmitEnabled()
    bindRegistrationSubmission()
    // The first SMS code is requested automatically on start; triggerSendSmsAgain asks for
    // another.
    requestSmsCode()
  }

  private fun updatePhoneNumber() {
    phoneNumberRelay.accept(paymentData.phoneNumber.orEmpty())
  }

  private fun updateFormattedPhone() {
    // Emits nothing when the payment data has no phone number.
    paymentData.phoneNumber?.toEncodePhoneNumber()?.let(formattedPhoneNumberRelay::accept)
  }

  fun onFirstNameChanged(changedFirstName: String) {
    firstNameRelay.accept(changedFirstName)
  }

  fun onLastNameChanged(changedLastName: String) {
    lastNameRelay.accept(changedLastName)
  }

  fun onEmailChanged(changedEmail: String) {
    emailRelay.accept(changedEmail)
  }

  fun onNextButtonClicked(registrationFormData: MCWRegistrationFormData) {
    nextButtonClickedRelay.accept(registrationFormData)
  }

  fun onPairingActivityFinished(registrationFormData: MCWRegistrationFormData) {
    pairingActivityFinishedRelay.accept(registrationFormData)
  }

  fun triggerSendSmsAgain() {
    // Emits Unit into the resend relay, which bindSendSmsAgain throttles before requesting a code.
    sendSmsAgainRelay.emitElement()
  }
}
