package pl.weldarex.masterpass.ui.otplogin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.lifecycle.ViewModelProvider
import extensions.emitElement
import extensions.showResetPasswordErrorDialog
import ui.gesture.TapGestureHandler
import injection.Injector
import io.reactivex.rxkotlin.addTo
import login.MCWOtpLoginViewModel
import app.cards.OtpLoginFormData
import login.OtpLoginNavigation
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
import validation.MCWValidator
import validation.getFullMessage
import viewmodels.OtpViewModelFactory

class MCWOtpLoginActivity : MCWMvvmActivity(R.layout.activity_otp_login) {

    private val viewModel: MCWOtpLoginViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(MCWOtpLoginViewModel::class.java)
    }

    private lateinit var viewModelFactory: OtpViewModelFactory
    private lateinit var softKeyboardFormHandler: TapGestureHandler

    companion object Launcher {

        fun createIntent(context: Context): Intent =
            Intent(context, MCWOtpLoginActivity::class.java)
    }

    private fun bindViews() {
        findViewById<MCWToolbar>(R.id.toolbar).apply {
            setOnBackButtonClickListener(viewModel.backButtonClicked::emitElement)
            setOnCancelButtonClickListener(viewModel.cancelButtonClicked::emitElement)
        }
        findViewById<MCWEditText>(R.id.sms_code_edit_text).setOnTextChanged {
            viewModel.onSmsCodeChanged(it.toString())
        }
        findViewById<MCWEditTextPassword>(R.id.password_edit_text).setOnTextChanged {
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
     * Reads the fields' current contents each time rather than caching them, so a later call sees
     * whatever the user has typed since.
     */
    private fun readCredentials(): OtpLoginFormData {
        val pass = findViewById<MCWEditTextPassword>(R.id.password_edit_text).getText()
        val smsCode = findViewById<MCWEditText>(R.id.sms_code_edit_text).getText()
        return OtpLoginFormData(smsCode, pass)
    }

    private fun initViewModelFactory() {
        viewModelFactory = Injector.createViewModelFactory()
    }

    private fun navigateTo(action: OtpLoginNavigation) {
        when (action) {
            OtpLoginNavigation.Cancel -> finish()
            // Retry goes back to pairing; its result returns through onActivityResult.
            OtpLoginNavigation.Retry -> MCWPairingActivity.start(this)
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
            OtpLoginNavigation.Close -> MCWRegulationsChangeInfoActivity.start(this)
        }
    }

    private fun bindObservers() {
        viewModel.navigateBackObs.subscribe {
            finish()
        }.addTo(disposables)

        viewModel.finishSdkObs.subscribe {
            finishAllActivities()
        }.addTo(disposables)

        viewModel.showLoadingDialogObs.subscribe {
            setLoadingDialogVisibility(it)
        }.addTo(disposables)

        viewModel.showErrorDialogObs.subscribe {
            showResetPasswordErrorDialog(this, it)
        }.addTo(disposables)

        viewModel.navigationObs.subscribe(::navigateTo).addTo(disposables)

        viewModel.smsCodeHintObs.subscribe {
            findViewById<MCWEditText>(R.id.sms_code_edit_text).setHintText(
                getString(
                    R.string.sms_code_placeholder,
                    it
                )
            )
        }.addTo(disposables)

        viewModel.isLoginButtonEnabledObs.subscribe(::setupLoginButtonEnabled).addTo(disposables)

        viewModel.passwordRelayObs.subscribe(::setupLoginButtonText).addTo(disposables)

        viewModel.showValidationErrorObs.subscribe(::showValidationError).addTo(disposables)

        viewModel.hideSmsCodeValidationErrorObs.subscribe {
            findViewById<MCWEditText>(R.id.sms_code_edit_text).hideError()
        }.addTo(disposables)

        viewModel.hidePasswordValidationErrorObs.subscribe {
            findViewById<MCWEditTextPassword>(R.id.password_edit_text).hideError()
        }.addTo(disposables)
    }

    private fun setupLoginButtonEnabled(enabled: Boolean) {
        findViewById<MCWButton>(R.id.login_button).setButtonEnabled(enabled)
    }

    private fun setupLoginButtonText(password: String) {
        // An empty or whitespace-only password counts as no password and keeps the default login
        // label.
        if (!password.isBlank()) {
            findViewById<MCWButton>(R.id.login_button).setText(
                getString(R.string.password_login_button_text))
        } else {
            findViewById<MCWButton>(R.id.login_button).setText(
                getString(R.string.login_button_text))
        }
    }

    /**
     * The two input fields are excluded from the tap handler so that tapping them is not treated
     * like a tap elsewhere on the form.
     */
    private fun setupKeyboardHandler() {
        softKeyboardFormHandler = TapGestureHandler(this)
        softKeyboardFormHandler.setExcludedViews(
            listOf<MCWEditText>(
                findViewById<MCWEditTextPassword>(R.id.password_edit_text),
                findViewById<MCWEditText>(R.id.sms_code_edit_text)
            )
        )
    }

    private fun showValidationError(error: MCWValidator.InputTagWithErrors) {
        // Only the first error of the tagged field is shown
        val errorMessage = getFullMessage(error.errors[0], this)
        // A tag other than these two produces no visible error.
        when (error.tag) {
            "SMS_CODE_TAG" -> findViewById<MCWEditText>(R.id.sms_code_edit_text).setError(errorMessage)
            "PASSWORD_TAG" -> findViewById<MCWEditTextPassword>(R.id.password_edit_text)
                .setError(errorMessage)
        }
    }

    /**
     * The handler sees every touch first, but the event is still dispatched normally and the
     * handler's outcome never changes the return value.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        softKeyboardFormHandler.handleTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only these two request/result pairs are acted on; any other result is ignored.
        if (requestCode == 1001
            && resultCode == 1002
        ) {
            // After pairing, login resumes with the SMS code and password still in the fields, so
            // the user does not have to retype them.
            viewModel.onPairingActivityFinished(readCredentials())
        } else if (requestCode == 1010
            && resultCode == 1012
        ) {
            viewModel.triggerRegulationsAccepted()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything touches viewModel: the lazy delegate reads the lateinit
        // factory, and bindViews below is the first place that triggers it.
        initViewModelFactory()
        bindViews()
        // Subscriptions are made before startFlow so the view is already listening when the flow
        // begins.
        bindObservers()
        setupKeyboardHandler()
        // ViewModelProvider hands back the same view model after the activity is recreated (for
        // example on rotation), so this check keeps the flow from starting a second time.
        if (!viewModel.isStarted) {
            viewModel.startFlow()
        }
    }
}
