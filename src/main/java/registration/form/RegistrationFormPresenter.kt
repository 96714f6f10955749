package registration.form

import api.model.McwRegistrationInitRequest
import api.model.McwRegistrationRequest
import api.model.RegistrationResult
import app.api.RegistrationApi
import app.extensions.asApiAsyncRequest
import app.extensions.emitElement
import app.extensions.encodePhoneNumber
import app.extensions.phoneNumberWithPrefix
import app.extensions.phoneNumberWithoutPlus
import app.extensions.subscribeApiAsyncRequest
import app.extensions.throttleMultipleClicks
import app.extensions.toErrorStatus
import gj.b
import gj.c_2
import payment.flow.PaymentViewModel
import pl.weldarex.masterpass.model.sdk.MCWPaymentData
import pl.weldarex.masterpass.utils.validator.MCWValidator.ValidationResult
import qm.a
import timber.log.Timber
import ul.f_2
import validation.ProfileValidator

internal class RegistrationFormPresenter(
  private val paymentData: MCWPaymentData,
  private val registrationValidationDelegate: ProfileValidator,
  private val registrationRepository: RegistrationApi
) : PaymentViewModel() {

  val formData: f_2<RegistrationInitialData> = b.P(asInitialData(paymentData))

  private val nextButtonClickedRelay: c_2<MCWRegistrationFormData> = c_2.O()
  private val sendSmsAgainRelay: c_2<Unit> = c_2.O()
  private val pairingActivityFinishedRelay: c_2<MCWRegistrationFormData> = c_2.O()

  private val phoneNumberRelay: b<String> = b.O()

  private val firstNameRelay: b<String> = b.O()
  private val firstNameValidRelay: b<Boolean> = b.P(false)
  private val lastNameRelay: b<String> = b.O()
  private val lastNameValidRelay: b<Boolean> = b.P(false)
  private val emailRelay: b<String> = b.O()
  private val emailValidRelay: b<Boolean> = b.P(false)
  private val smsCodeRelay: b<String> = b.O()
  private val smsCodeValidRelay: b<Boolean> = b.P(false)
  private val termsOfUseAgreedRelay: b<Boolean> = b.P(false)

  private val personalDataValidRelay: b<Boolean> = b.P(false)
  private val formattedPhoneNumberRelay = b.O<String>()
  val formattedPhoneNumber: f_2<String> = formattedPhoneNumberRelay

  private val navigationRelay = c_2.O<RegistrationNavigation>()
  val navigation: f_2<RegistrationNavigation> = navigationRelay.s()

  private val submitEnabledRelay: b<Boolean> = b.P(false)
  val submitEnabled: f_2<Boolean> = submitEnabledRelay

  private val validationResultRelay: c_2<Pair<String, String>> =
    c_2.O()
  val validationResults: f_2<Pair<String, String>> =
    validationResultRelay
  private val validationErrorRelay: c_2<Pair<String, String>> = c_2.O()
  val hideValidationError: f_2<Pair<String, String>> = validationErrorRelay.s()

  /**
   * Missing payment data fields become empty strings for prefilling.
   */
  private fun asInitialData(data: MCWPaymentData): RegistrationInitialData =
    RegistrationInitialData(
      firstName = data.firstName.orEmpty(),
      lastName = data.lastName.orEmpty(),
      email = data.email.orEmpty(),
      phoneNumber = data.phoneNumber.orEmpty()
    )

  private fun bindNextButtonClicks() {
    // Throttled so repeated taps do not start duplicate registration requests.
    nextButtonClickedRelay
      .throttleMultipleClicks()
      .D(::handleNextButtonClick)
      .a(disposables)
  }

  private fun bindValidationStreams() {
    firstNameRelay
      .v(::validateFirstName)
      .D(::handleValidationResult)
      .a(disposables)

    lastNameRelay
      .v(::validateLastName)
      .D(::handleValidationResult)
      .a(disposables)

    emailRelay
      .v(::validateEmail)
      .D(::handleValidationResult)
      .a(disposables)

    smsCodeRelay
      .v(::validateSmsCode)
      .D(::handleValidationResult)
      .a(disposables)

    // Personal data counts as valid only when first name, last name and email are all valid; each
    // flag starts false.
    qm.b
      .b(
        firstNameValidRelay,
        lastNameValidRelay,
        emailValidRelay
      )
      .i()
      .D { (firstNameValid, lastNameValid, emailValid) ->
        personalDataValidRelay.accept(firstNameValid && lastNameValid && emailValid)
      }
      .a(disposables)
  }

  private fun validateFirstName(firstName: String) = registrationValidationDelegate.validateFirstName(firstName)

  private fun validateLastName(lastName: String) = registrationValidationDelegate.validateLastName(lastName)

  private fun validateEmail(email: String) = registrationValidationDelegate.validateEmail(email)

  private fun validateSmsCode(smsCode: String) = registrationValidationDelegate.validateSmsCode(smsCode)

  /**
   * Submit starts disabled and is enabled only while personal data and the SMS code are valid and
   * the terms are agreed.
   */
  private fun bindSubmitEnabled() {
    qm.b
      .b(
        personalDataValidRelay,
        smsCodeValidRelay,
        termsOfUseAgreedRelay
      )
      .D { (personalData, smsCode, termsOfUseAgreement) ->
        submitEnabledRelay.accept(personalData && smsCode && termsOfUseAgreement)
      }
      .a(disposables)
  }

  /**
   * Unpaired users go to pairing first; registration then runs from onPairingActivityFinished, not
   * from this click.
   */
  private fun handleNextButtonClick(registrationFormData: MCWRegistrationFormData) {
    if (loadingTracker.paired) {
      performRegistrationRequest(registrationFormData)
    } else {
      navigationRelay.accept(RegistrationNavigation.NavigateToPairing)
    }
  }

  private fun bindRegistrationSubmission() {
    pairingActivityFinishedRelay
      .D(::performRegistrationRequest)
      .a(disposables)
  }

  private fun performRegistrationRequest(registrationFormData: MCWRegistrationFormData) {
    registrationRepository
      .register(registrationFormData.buildRegistrationRequest())
      .asApiAsyncRequest()
      .subscribeApiAsyncRequest(
        success = ::handleRegistrationResult,
        error = {
          Timber.c(it)
          showError(it.toErrorStatus())
        },
        progress = ::showLoading
      )
      .a(disposables)
  }

  /**
   * A reply with success false is shown as an error, separately from request failures handled in
   * performRegistrationRequest.
   */
  private fun handleRegistrationResult(registrationResult: RegistrationResult) {
    if (registrationResult.success) {
      navigationRelay.accept(RegistrationNavigation.NavigateToSuccess(registrationResult))
    } else {
      showError(registrationResult)
    }
  }

  /**
   * Merchant number comes from loadingTracker, not from the form data.
   */
  private fun MCWRegistrationFormData.buildRegistrationRequest(): McwRegistrationRequest =
    McwRegistrationRequest(
      merchantNumber = loadingTracker.merchantNumber,
      firstName = firstName,
      lastName = lastName,
      phone = phone.phoneNumberWithoutPlus(),
      email = email,
      smsCode = smsCode,
      acceptTos = acceptTos,
      acceptMarketingReceiving = loadingTracker.paired
    )

  private fun bindSendSmsAgain() {
    sendSmsAgainRelay
      .throttleMultipleClicks()
      .D { requestSmsCode() }
      .a(disposables)
  }

  /**
   * Runs once on start and again on each throttled "send again"; success needs no handling, only
   * failures are shown.
   */
  private fun requestSmsCode() {
    registrationRepository
      .initRegistration(buildSmsRequest())
      .asApiAsyncRequest()
      .subscribeApiAsyncRequest(
        success = {},
        error = {
          Timber.c(it)
          showError(it.toErrorStatus())
        },
        progress = ::showLoading
      )
      .a(disposables)
  }

  private fun buildSmsRequest(): McwRegistrationInitRequest =
    McwRegistrationInitRequest(
      merchantNumber = loadingTracker.merchantNumber,
      phoneNumber = phoneNumberRelay.Q()!!.phoneNumberWithPrefix()
    )

  fun onSmsCodeChanged(changedSmsCode: String) {
    smsCodeRelay.accept(changedSmsCode)
  }

  private fun handleValidationResult(result: ValidationResult) {
    // A valid result hides any shown error for its field, an invalid one publishes the field's
    // errors; both then update the field's validity flag.
    when (result) {
      is ValidationResult.ValidResult -> {
        validationErrorRelay.accept(result.inputTag)
        updateValidityFlag(result.inputTag.first, result)
      }

      is ValidationResult.InvalidResult -> {
        validationResultRelay.accept(result.inputTagWithErrors)
        updateValidityFlag(result.inputTagWithErrors.second, result)
      }
    }
  }

  // Marks the field named by the input tag as valid or invalid.
  private fun updateValidityFlag(tag: String, result: ValidationResult) {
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

  /**
   * Phone relays are fed and all streams bound before the first SMS code request, so its result
   * and the user's first edits are observed.
   */
  override fun startFlow() {
    super.startFlow()
    updatePhoneNumber()
    updateFormattedPhone()
    bindNextButtonClicks()
    bindSendSmsAgain()
    bindValidationStreams()
    bindSubmitEnabled()
    bindRegistrationSubmission()
    requestSmsCode()
  }

  private fun updatePhoneNumber() {
    phoneNumberRelay.accept(paymentData.phoneNumber)
  }

  private fun updateFormattedPhone() {
    // Stays null when the payment data has no phone number.
    formattedPhoneNumberRelay.accept(paymentData.phoneNumber?.encodePhoneNumber())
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
    emitElement(sendSmsAgainRelay)
  }
}
