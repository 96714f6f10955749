/*
 * Runs the registration form screen by feeding user input into a RegistrationFormPresenter and
 * rendering what the presenter emits back. Text changes, checkbox changes and clicks go to
 * presenter methods. The presenter's Rx streams drive navigation, dialogs, the next button's
 * enabled state and per-field validation errors, and every subscription is added to the inherited
 * disposables. The Next button and a matching activity result both read the current field values
 * into an MCWRegistrationFormData and hand it to the presenter. onCreate must create the view
 * model factory before anything touches viewModel, because the lazy property reads the lateinit
 * factory on first access.
 */
package pl.weldarex.masterpass.ui.registration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import app.extensions.emitElement
import app.extensions.showErrorDialog
import app.extensions.toSpannableRegistrationDescription
import di.MasterpassFlowFactory
import io.reactivex.rxkotlin.addTo
import ui.gesture.SoftKeyboardFormHandler
import masterpass.R
import registration.form.MCWRegistrationFormData
import registration.form.RegistrationFormPresenter
import registration.form.RegistrationInitialData
import registration.form.RegistrationNavigation
import viewmodels.RegistrationViewModelFactory
import pl.weldarex.masterpass.ui.addcard.MCWAddCardActivity
import pl.weldarex.masterpass.ui.common.activity.MCWMvvmActivity
import pl.weldarex.masterpass.ui.custom.MCWButton
import pl.weldarex.masterpass.ui.custom.MCWButtonTransparent
import pl.weldarex.masterpass.ui.custom.MCWEditText
import pl.weldarex.masterpass.ui.custom.MCWEditTextPhoneNumber
import pl.weldarex.masterpass.ui.custom.MCWOtpRegistrationView
import pl.weldarex.masterpass.ui.custom.MCWRegistrationAgreementsView
import pl.weldarex.masterpass.ui.custom.MCWToolbar
import pl.weldarex.masterpass.ui.login.MCWLoginActivity
import pl.weldarex.masterpass.ui.pairing.MCWPairingActivity
import app.validation.MCWValidator
import app.validation.getFullMessage

/**
 * Activity of the registration feature.
 */
internal class MCWRegistrationActivity : MCWMvvmActivity(R.layout.activity_registration) {

    /** Factory for view model. */
    private lateinit var viewModelFactory: RegistrationViewModelFactory

    /** View model. */
    private val viewModel: RegistrationFormPresenter by lazy {
        // Runs on first access, so viewModelFactory must already be set or the lateinit read
        // throws. Going through ViewModelProvider keeps one presenter per activity scope across
        // recreation, which is what lets isStarted survive a rotation.
        ViewModelProvider(this, viewModelFactory).get(RegistrationFormPresenter::class.java)
    }

    /** Handler obsługujący chowanie klawiatury. */
    private lateinit var softKeyboardFormHandler: SoftKeyboardFormHandler

    /**
     * Initializes view model factory.
     */
    private fun initViewModelFactory() {
        // Called first in onCreate, because every later setup step reads viewModel.
        viewModelFactory = MasterpassFlowFactory.provideRegistrationViewModelFactory()
    }

    /**
     * Sets listeners to UI controls.
     */
    private fun setupListeners() {
        // The toolbar callbacks are bound as function references to emitElement on the presenter's
        // back and cancel streams, so a tap is pushed into the presenter rather than handled here.
        findViewById<MCWToolbar>(R.id.registrationToolbar)
            .onBackButtonClickListener = viewModel.backButtonClicked::emitElement
        findViewById<MCWToolbar>(R.id.registrationToolbar)
            .onCancelButtonClickListener = viewModel.cancelButtonClicked::emitElement
        // Each text change forwards the whole current field text as a String, not a delta.
        findViewById<MCWEditText>(R.id.registrationFirstNameEditText).setOnTextChangedListener {
            viewModel.onFirstNameChanged(it.toString())
        }
        findViewById<MCWEditText>(R.id.registrationLastNameEditText).setOnTextChangedListener {
            viewModel.onLastNameChanged(it.toString())
        }
        findViewById<MCWEditText>(R.id.registrationEmailEditText)
            .setOnTextChangedListener {
                viewModel.onEmailChanged(it.toString())
            }
        findViewById<MCWOtpRegistrationView>(R.id.registrationOtpView)
            .setOnTextChangedListener {
                viewModel.onSmsCodeChanged(it.toString())
            }
        // The "send again" button sits inside the OTP view, so it is looked up from that view and
        // not from the activity layout.
        findViewById<MCWOtpRegistrationView>(R.id.registrationOtpView)
            .let {
                it.findViewById<MCWButtonTransparent>(R.id.otpSendAgainButton).setOnClickListener {
                    viewModel.triggerSendSmsAgain()
                }
            }
        // The form is read at click time, so the presenter gets whatever the fields hold right
        // then, including the phone number, which has no change listener of its own.
        findViewById<MCWButton>(R.id.registrationNextButton).setOnClickListener {
            val formData = collectFormData()
            viewModel.onNextButtonClicked(formData)
        }
        // The terms-of-use checkbox state goes to the presenter on every change.
        findViewById<MCWRegistrationAgreementsView>(R.id.registrationAgreementsView)
            .onTermsOfUseAgreementCheckedListener = {
                viewModel.onTermsOfUseAgreedChanged(it)
            }
    }

    /**
     * Sets up the activity description.
     */
    private fun setupDescription() {
        val textDescription = getString(R.string.registration_description)
        // The raw string resource is turned into a spannable by an extension that is given this
        // activity as its Context.
        findViewById<AppCompatTextView>(R.id.registrationDescription).apply {
            this.text = textDescription.toSpannableRegistrationDescription(this@MCWRegistrationActivity)
        }
    }

    /**
     * Ustawia obsługę chowania klawiatury dla pól formularza.
     */
    private fun setupSoftKeyboardHandler() {
        // The excluded views are the first name, last name and email fields plus the SMS code
        // field nested inside the OTP view. This must run in onCreate, because dispatchTouchEvent
        // reads this lateinit handler on every touch.
        softKeyboardFormHandler = SoftKeyboardFormHandler(this)
        softKeyboardFormHandler
            .excludedViews = (
                listOf(
                    findViewById<MCWEditText>(R.id.registrationFirstNameEditText),
                    findViewById<MCWEditText>(R.id.registrationLastNameEditText),
                    findViewById<MCWEditText>(R.id.registrationEmailEditText),
                    findViewById<MCWOtpRegistrationView>(R.id.registrationOtpView)
                        .findViewById<MCWEditText>(R.id.otpSmsCodeEditText)
                )
            )
    }

    /**
     * Metoda wywoływana przy tworzeniu aktywności.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: the factory comes first for the lazy viewModel, and the subscriptions are
        // set up before startFlow so that anything the flow emits has a subscriber.
        initViewModelFactory()
        setupListeners()
        subscribeInitialData()
        subscribeToViewModel()
        setupDescription()
        setupSoftKeyboardHandler()

        // On recreation the retained presenter already has isStarted set, so the flow is not
        // restarted and the form state is kept.
        if (!viewModel.isStarted) {
            viewModel.startFlow()
        }
    }

    /**
     * Przekazuje zdarzenia dotyku do obsługi chowania klawiatury.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The handler sees each touch before normal dispatch, and super's result is returned
        // unchanged, so views still receive the event.
        softKeyboardFormHandler.handleTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Obsługuje wynik uruchomionej aktywności.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this exact request and result code pair re-submits the form. Any other result is
        // ignored apart from the super call.
        if (requestCode == 1001 &&
            resultCode == 1002
        ) {
            // The current fields are collected again here, because the form may have changed since
            // the Next click that led to the launched activity.
            val formData = collectFormData()
            viewModel.onPairingActivityFinished(formData)
        }
    }

    /**
     * Subscribes to required view model properties.
     */
    private fun subscribeToViewModel() {
        // A back-navigation event closes only this activity, whereas finishSdkEvents below
        // finishes with a result.
        viewModel.navigateBackEvents.subscribe {
            finish()
        }.addTo(disposables)

        viewModel.finishSdkEvents.subscribe {
            finishWithResult()
        }.addTo(disposables)

        viewModel.showLoadingDialogEvents.subscribe {
            showLoadingDialog(it)
        }.addTo(disposables)

        viewModel.showErrorDialogEvents.subscribe {
            this@MCWRegistrationActivity.showErrorDialog(it)
        }.addTo(disposables)

        // Each navigation event starts another screen through navigateTo, and this activity stays
        // open beneath it.
        viewModel.navigation.subscribe {
            navigateTo(it)
        }.addTo(disposables)

        // The emitted phone number is put into the SMS code placeholder string and shown as the
        // hint, so the user sees where the code was sent.
        viewModel.formattedPhoneNumber.subscribe {
            findViewById<MCWOtpRegistrationView>(R.id.registrationOtpView).let { view ->
                view.setSmsCodeHint(getString(R.string.otp_sms_code_placeholder, it))
            }
        }.addTo(disposables)

        viewModel.submitEnabled.subscribe {
            setupNextButtonEnabled(it)
        }.addTo(disposables)

        // validationResults carries a tag with its errors, while hideValidationError carries only
        // a tag, and both are matched by the same tag strings.
        viewModel.validationResults.subscribe {
            showValidationError(it)
        }.addTo(disposables)

        viewModel.hideValidationError.subscribe {
            hideValidationError(it)
        }.addTo(disposables)
    }

    /**
     * Subscribes to initial data stream.
     */
    private fun subscribeInitialData() {
        // The initial data is pushed into the fields once the presenter emits it.
        viewModel.formData.subscribe {
            fillInitialData(it)
        }.addTo(disposables)
    }

    /**
     * Activates or deactivates next button depending to [enabled] parameter.
     *
     * @param enabled Whether the button is enabled.
     */
    private fun setupNextButtonEnabled(enabled: Boolean) {
        findViewById<MCWButton>(R.id.registrationNextButton).isButtonEnabled = enabled
    }

    /**
     * Shows validation errors.
     *
     * @param inputTagWithErrors Input tag associated with errors.
     */
    private fun showValidationError(inputTagWithErrors: MCWValidator.InputTagWithErrors) {
        // Only the first error of the list is shown, so the presenter must never emit an empty
        // list, or errors[0] throws IndexOutOfBoundsException.
        val errorMessage =
            inputTagWithErrors.errors[0].getFullMessage(this)
        // These tag strings must match the ones the presenter uses, and an unknown tag falls
        // through silently with no error shown.
        when (inputTagWithErrors.tag) {
            "EMAIL_ADDRESS_TAG" ->
                findViewById<MCWEditText>(R.id.registrationEmailEditText).showError(errorMessage)

            "LAST_NAME_TAG" ->
                findViewById<MCWEditText>(R.id.registrationLastNameEditText).showError(errorMessage)

            "FIRST_NAME_TAG" ->
                findViewById<MCWEditText>(R.id.registrationFirstNameEditText).showError(errorMessage)

            "SMS_CODE_TAG" ->
                findViewById<MCWOtpRegistrationView>(R.id.registrationOtpView).showError(errorMessage)
        }
    }

    /**
     * Hides validation errors.
     *
     * @param tagWithErrors Input tag.
     */
    private fun hideValidationError(tagWithErrors: MCWValidator.InputTag) {
        // Mirrors the tags in showValidationError, and an unmatched tag does nothing.
        when (tagWithErrors.tag) {
            "EMAIL_ADDRESS_TAG" ->
                findViewById<MCWEditText>(R.id.registrationEmailEditText).hideError()

            "LAST_NAME_TAG" ->
                findViewById<MCWEditText>(R.id.registrationLastNameEditText).hideError()

            "FIRST_NAME_TAG" ->
                findViewById<MCWEditText>(R.id.registrationFirstNameEditText).hideError()

            "SMS_CODE_TAG" ->
                findViewById<MCWOtpRegistrationView>(R.id.registrationOtpView).hideError()
        }
    }

    /**
     * Wypełnia pola formularza danymi początkowymi.
     */
    private fun fillInitialData(initialData: RegistrationInitialData) {
        // An empty value is skipped rather than written, so a blank field in the initial data
        // never clears text the user already typed.
        if (initialData.firstName.isNotEmpty()) {
            findViewById<MCWEditText>(R.id.registrationFirstNameEditText).text = initialData.firstName
        }
        if (initialData.lastName.isNotEmpty()) {
            findViewById<MCWEditText>(R.id.registrationLastNameEditText).text = initialData.lastName
        }
        if (initialData.email.isNotEmpty()) {
            findViewById<MCWEditText>(R.id.registrationEmailEditText).text = initialData.email
        }
        if (initialData.phoneNumber.isNotEmpty()) {
            // The phone number field is the only one filled here that has no change listener, so
            // it reaches the presenter only through collectFormData.
            findViewById<MCWEditTextPhoneNumber>(R.id.registrationPhoneNumberEditText).text = initialData.phoneNumber
        }
    }

    /**
     * Collects data from view fields.
     */
    private fun collectFormData(): MCWRegistrationFormData {
        val firstName = findViewById<MCWEditText>(R.id.registrationFirstNameEditText).text
        val lastName = findViewById<MCWEditText>(R.id.registrationLastNameEditText).text
        val email = findViewById<MCWEditText>(R.id.registrationEmailEditText).text
        val phoneNumber = findViewById<MCWEditTextPhoneNumber>(R.id.registrationPhoneNumberEditText).text
        val smsCode =
            findViewById<MCWOtpRegistrationView>(R.id.registrationOtpView).getSmsCodeText()
        val isTermsOfUseAgreed = findViewById<MCWRegistrationAgreementsView>(R.id.registrationAgreementsView)
            .registrationTermsOfUseAgreementCheckBoxState
        // The constructor takes the phone number before the email, which is a different order from
        // the reads above, so arguments must be kept in this order.
        return MCWRegistrationFormData(firstName, lastName, phoneNumber, email, smsCode, isTermsOfUseAgreed)
    }

    /**
     * Handle sub-navigation.
     *
     * @param navigation Navigation data.
     */
    private fun navigateTo(navigation: RegistrationNavigation) =
        when (navigation) {
            // The when is the function's expression body, so each RegistrationNavigation case must
            // be handled. Login and add card open through startActivityWithParent, while pairing
            // uses its own start helper.
            RegistrationNavigation.NavigateToLogin ->
                this.startActivityWithParent(MCWLoginActivity.createIntent(this))
            RegistrationNavigation.NavigateToPairing ->
                MCWPairingActivity.start(this)
            is RegistrationNavigation.NavigateToAddCard ->
                this.startActivityWithParent(MCWAddCardActivity.createIntent(this, navigation.destinationAfterAdding))
        }

    companion object Launcher {

        /**
         * Creates an intent to start this activity.
         */
        fun createIntent(context: Context): Intent {
            // Builds a plain explicit intent with no extras, since this screen takes its initial
            // data from the presenter's formData stream.
            return Intent(context, MCWRegistrationActivity::class.java)
        }
    }
}
