/*
 * Runs a login screen that takes an SMS code and a password and hands all decisions to
 * OtpLoginViewModel. bindViews pushes edits and clicks into the ViewModel, and bindObservers turns
 * its streams back into dialogs, login button state and text, field hints and errors, and
 * navigation. onCreate must create the factory before anything touches the lazily built ViewModel.
 * It then binds views, observers and the keyboard handler before starting the flow. Results from
 * screens opened later come back through onActivityResult and are passed on to the ViewModel.
 */
package pl.weldarex.masterpass.ui.otplogin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.lifecycle.ViewModelProvider
import app.cards.OtpLoginNavigation
import app.cards.MCWOtpLoginFormData
import app.cards.OtpLoginViewModel
import app.extensions.emitElement
import app.extensions.showResetPasswordErrorDialog
import di.MasterpassFlowFactory
import ui.gesture.SoftKeyboardFormHandler
import io.reactivex.rxkotlin.addTo
import masterpass.R
import pl.weldarex.masterpass.ui.addcard.MCWAddCardActivity
import pl.weldarex.masterpass.ui.cardlist.MCWCardListActivity
import pl.weldarex.masterpass.ui.common.activity.MCWMvvmActivity
import pl.weldarex.masterpass.ui.custom.MCWButton
import pl.weldarex.masterpass.ui.custom.MCWButtonTransparent
import pl.weldarex.masterpass.ui.custom.MCWEditText
import pl.weldarex.masterpass.ui.custom.MCWEditTextPassword
import pl.weldarex.masterpass.ui.custom.MCWToolbar
import pl.weldarex.masterpass.ui.pairing.MCWPairingActivity
import pl.weldarex.masterpass.ui.regulationschangeinfo.MCWRegulationsChangeInfoActivity
import app.validation.MCWValidator
import app.validation.getFullMessage
import viewmodels.OtpViewModelFactory

class MCWOtpLoginActivity : MCWMvvmActivity(R.layout.activity_otp_login) {

    /**
     * Built on first access, so viewModelFactory must already be assigned by then, or reading the
     * lateinit factory throws. onCreate calls initViewModelFactory before any method that reads
     * this property.
     */
    private val viewModel: OtpLoginViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(OtpLoginViewModel::class.java)
    }

    private lateinit var viewModelFactory: OtpViewModelFactory
    private lateinit var softKeyboardFormHandler: SoftKeyboardFormHandler

    companion object Launcher {

        fun createIntent(context: Context): Intent =
            Intent(context, MCWOtpLoginActivity::class.java)
    }

    /**
     * Forwards each UI event to the ViewModel without handling it here. Both toolbar buttons emit
     * into the ViewModel's streams through bound references, so the ViewModel decides what back
     * and cancel do.
     */
    private fun bindViews() {
        findViewById<MCWToolbar>(R.id.toolbar).apply {
            onBackButtonClickListener = viewModel.backButtonClicked::emitElement
            onCancelButtonClickListener = viewModel.cancelButtonClicked::emitElement
        }
        findViewById<MCWEditText>(R.id.sms_code_edit_text).setOnTextChangedListener {
            viewModel.onSmsCodeChanged(it.toString())
        }
        findViewById<MCWEditTextPassword>(R.id.password_edit_text).setOnTextChangedListener {
            viewModel.onPasswordChanged(it.toString())
        }
        findViewById<MCWButton>(R.id.login_button).setOnClickListener {
            viewModel.onLoginButtonClicked(readCredentials())
        }
        findViewById<MCWButtonTransparent>(R.id.send_sms_again_button).setOnClickListener {
            viewModel.triggerSendSmsAgain()
        }
    }

    /**
     * Reads the fields' current text when called rather than caching it. A login click and a
     * return from pairing therefore both send what is on screen at that moment.
     */
    private fun readCredentials(): MCWOtpLoginFormData {
        val pass = findViewById<MCWEditTextPassword>(R.id.password_edit_text).text
        val smsCode = findViewById<MCWEditText>(R.id.sms_code_edit_text).text
        return MCWOtpLoginFormData(smsCode, pass)
    }

    private fun initViewModelFactory() {
        viewModelFactory = MasterpassFlowFactory.createOtpViewModelFactory()
    }

    /**
     * Maps each navigation event from the ViewModel to a screen change. AddCard and CardList carry
     * data into the next screen's intent. Cancel only closes this screen, while finishSdkEvents
     * closes it through finishWithResult instead.
     */
    private fun navigateTo(action: OtpLoginNavigation) {
        when (action) {
            OtpLoginNavigation.Cancel -> finish()
            // Pairing is opened again; its result returns through onActivityResult.
            OtpLoginNavigation.Pairing -> MCWPairingActivity.start(this)
            is OtpLoginNavigation.AddCard -> startActivityWithParent(
                MCWAddCardActivity.createIntent(
                    this,
                    action.addCardData
                )
            )
            is OtpLoginNavigation.CardList -> startActivityWithParent(
                MCWCardListActivity.createIntent(
                    this,
                    action.cardListData
                )
            )
            OtpLoginNavigation.RegulationsChangeInfo -> MCWRegulationsChangeInfoActivity.start(this)
        }
    }

    /**
     * Each subscription is added to the inherited disposables container, which the base activity
     * owns.
     */
    private fun bindObservers() {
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
            showResetPasswordErrorDialog(it)
        }.addTo(disposables)

        viewModel.navigation.subscribe(::navigateTo).addTo(disposables)

        // The emitted phone number fills the placeholder in the SMS code hint.
        viewModel.phoneNumber.subscribe {
            findViewById<MCWEditText>(R.id.sms_code_edit_text).setHintText(
                getString(
                    R.string.sms_code_placeholder,
                    it
                )
            )
        }.addTo(disposables)

        viewModel.submitEnabled.subscribe(::setupLoginButtonEnabled).addTo(disposables)

        viewModel.passwordObservable.subscribe(::setupLoginButtonText).addTo(disposables)

        viewModel.success.subscribe(::showValidationError).addTo(disposables)

        viewModel.smsCodeError.subscribe {
            findViewById<MCWEditText>(R.id.sms_code_edit_text).hideError()
        }.addTo(disposables)

        viewModel.passwordError.subscribe {
            findViewById<MCWEditTextPassword>(R.id.password_edit_text).hideError()
        }.addTo(disposables)
    }

    /**
     * The ViewModel's submitEnabled stream alone decides whether the button is enabled; this only
     * applies the value.
     */
    private fun setupLoginButtonEnabled(enabled: Boolean) {
        findViewById<MCWButton>(R.id.login_button).isButtonEnabled = enabled
    }

    /**
     * The label depends only on whether the password is blank. For example, "   " gives
     * login_button_text and "abc" gives password_login_button_text.
     */
    private fun setupLoginButtonText(password: String) {
        if (!password.isBlank()) {
            findViewById<MCWButton>(R.id.login_button).text =
                getString(R.string.password_login_button_text)
        } else {
            findViewById<MCWButton>(R.id.login_button).text =
                getString(R.string.login_button_text)
        }
    }

    /**
     * Both form fields are passed as excluded views, so the handler treats touches on them
     * differently from touches elsewhere on the screen.
     */
    private fun setupKeyboardHandler() {
        softKeyboardFormHandler = SoftKeyboardFormHandler(this)
        softKeyboardFormHandler.excludedViews = (
            listOf<MCWEditText>(
                findViewById<MCWEditTextPassword>(R.id.password_edit_text),
                findViewById<MCWEditText>(R.id.sms_code_edit_text)
            )
        )
    }

    /**
     * Picks the field by its tag string, and tags other than these two show nothing. The list must
     * hold at least one error, since index 0 is read directly.
     */
    private fun showValidationError(error: MCWValidator.InputTagWithErrors) {
        // Only the first error of the tagged field is shown
        val errorMessage = error.errors[0].getFullMessage(this)
        when (error.tag) {
            "SMS_CODE_TAG" -> findViewById<MCWEditText>(R.id.sms_code_edit_text).showError(errorMessage)
            "PASSWORD_TAG" -> findViewById<MCWEditTextPassword>(R.id.password_edit_text)
                .showError(errorMessage)
        }
    }

    /**
     * softKeyboardFormHandler is lateinit, so this relies on setupKeyboardHandler having run in
     * onCreate before any touch arrives. The event is always passed on to super afterwards.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        softKeyboardFormHandler.handleTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A screen's result is handled only when both its request code and result code match one
        // of these two pairs. Any other combination is ignored. The first pair resumes login with
        // the credentials read at that moment.
        if (requestCode == 1001
            && resultCode == 1002
        ) {
            viewModel.onPairingActivityFinished(readCredentials())
        } else if (requestCode == 1010
            && resultCode == 1012
        ) {
            viewModel.triggerRegulationsAccepted()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModelFactory()
        bindViews()
        bindObservers()
        setupKeyboardHandler()
        // The ViewModel is kept by ViewModelProvider across recreation of the activity, so this
        // check starts the flow only once, not again after a rotation.
        if (!viewModel.isStarted) {
            viewModel.startFlow()
        }
    }
}
