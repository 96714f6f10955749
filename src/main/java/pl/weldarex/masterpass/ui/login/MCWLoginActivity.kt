/*
 * Shows a phone-number and password login form and hands every user action to a
 * MasterpassLoginViewModel, which decides the outcome. The activity reacts to the view model's
 * streams by opening other screens, showing dialogs, toggling the login button and showing or
 * hiding the password error. Results from launched screens are routed back into the view model
 * through onActivityResult. onCreate must create the factory before the view model is first
 * touched, and it subscribes before starting the flow.
 */
package pl.weldarex.masterpass.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.lifecycle.ViewModelProvider
import di.MasterpassFlowFactory
import app.extensions.emitElement
import app.extensions.showErrorDialog
import io.reactivex.rxkotlin.addTo
import ui.gesture.SoftKeyboardFormHandler
import app.callbacks.MasterpassLoginViewModel
import app.callbacks.MCWLoginFormData
import app.callbacks.LoginNavigation
import masterpass.R
import pl.weldarex.masterpass.ui.addcard.MCWAddCardActivity
import pl.weldarex.masterpass.ui.cardlist.MCWCardListActivity
import pl.weldarex.masterpass.ui.common.activity.MCWMvvmActivity
import pl.weldarex.masterpass.ui.custom.MCWButton
import pl.weldarex.masterpass.ui.custom.MCWButtonTransparent
import pl.weldarex.masterpass.ui.custom.MCWEditText
import pl.weldarex.masterpass.ui.custom.MCWEditTextPassword
import pl.weldarex.masterpass.ui.custom.MCWEditTextPhoneNumber
import pl.weldarex.masterpass.ui.custom.MCWToolbar
import pl.weldarex.masterpass.ui.otplogin.MCWOtpLoginActivity
import pl.weldarex.masterpass.ui.pairing.MCWPairingActivity
import pl.weldarex.masterpass.ui.regulationschangeinfo.MCWRegulationsChangeInfoActivity
import app.validation.MCWValidator
import app.validation.getFullMessage
import viewmodels.AuthenticationViewModelFactory

class MCWLoginActivity : MCWMvvmActivity(R.layout.activity_mcw_login) {

    /**
     * The lazy delegate reads viewModelFactory on first access, so initViewModelFactory must
     * already have run. Otherwise the lateinit field throws. ViewModelProvider hands back the same
     * instance across configuration changes.
     */
    private val viewModel: MasterpassLoginViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(MasterpassLoginViewModel::class.java)
    }

    private lateinit var viewModelFactory: AuthenticationViewModelFactory

    private lateinit var softKeyboardFormHandler: SoftKeyboardFormHandler

    private fun setupListeners() {
        findViewById<MCWToolbar>(R.id.mcw_toolbar).onBackButtonClickListener = viewModel.backButtonClicked::emitElement
        findViewById<MCWToolbar>(R.id.mcw_toolbar).onCancelButtonClickListener = viewModel.cancelButtonClicked::emitElement
        // Every keystroke pushes the whole current password text to the view model, not only on
        // submit.
        findViewById<MCWEditTextPassword>(R.id.edittext_password).setOnTextChangedListener {
            viewModel.changePassword(it.toString())
        }
        findViewById<MCWButton>(R.id.loginButton).setOnClickListener {
            // Credentials are read from both fields at click time, so they reflect exactly what is
            // on screen when the button is pressed.
            viewModel.submitLoginForm(buildCredentials())
        }
        findViewById<MCWButtonTransparent>(R.id.button_forgot_password).setOnClickListener {
            viewModel.onForgotPasswordClicked()
        }
    }

    private fun hideValidationError() {
        findViewById<MCWEditTextPassword>(R.id.edittext_password).hideError()
    }

    private fun initViewModelFactory() {
        viewModelFactory = MasterpassFlowFactory.provideAuthenticationViewModelFactory()
    }

    private fun navigateTo(navigationStep: LoginNavigation) {
        // Some destinations use their own start helper while others go through
        // startActivityWithParent. AddCard and CardList carry data taken from the navigation step
        // itself.
        when (navigationStep) {
            LoginNavigation.RegulationsChangeInfo -> MCWRegulationsChangeInfoActivity.start(this)
            LoginNavigation.OtpLogin -> startActivityWithParent(MCWOtpLoginActivity.createIntent(this))
            LoginNavigation.Pairing -> MCWPairingActivity.start(this)
            is LoginNavigation.AddCard -> {
                startActivityWithParent(MCWAddCardActivity.createIntent(this, navigationStep.addCardData))
            }
            is LoginNavigation.CardList -> {
                startActivityWithParent(MCWCardListActivity.createIntent(this, navigationStep.cardListData))
            }
        }
    }

    private fun observeViewModel() {
        // Each subscription is added to disposables so that all of them can be disposed together.
        viewModel.navigateBackEvents.subscribe {
            finish()
        }.addTo(disposables)

        viewModel.finishSdkEvents.subscribe {
            finishWithResult()
        }.addTo(disposables)

        viewModel.showLoadingDialogEvents.subscribe {
            this.showLoadingDialog(it)
        }.addTo(disposables)

        viewModel.showErrorDialogEvents.subscribe {
            showErrorDialog(it)
        }.addTo(disposables)

        viewModel.navigationObservable.subscribe(::navigateTo).addTo(disposables)

        viewModel.defaultPasswordObservable.subscribe {
            findViewById<MCWEditTextPhoneNumber>(R.id.phoneNumberEditText).text = it
        }.addTo(disposables)

        // The emitted boolean is applied directly as the button's enabled state.
        viewModel.loadingObservable.subscribe {
            findViewById<MCWButton>(R.id.loginButton).isButtonEnabled = it
        }.addTo(disposables)

        viewModel.validPasswordObservable.subscribe(::showValidationError).addTo(disposables)

        viewModel.hideValidationErrorObservable.subscribe { hideValidationError() }.addTo(disposables)
    }

    private fun setupSoftKeyboardHandler() {
        softKeyboardFormHandler = SoftKeyboardFormHandler(this)
        // The two form inputs are passed as excluded views to the soft keyboard handler.
        softKeyboardFormHandler.excludedViews = (listOf<MCWEditText>(findViewById<MCWEditTextPhoneNumber>(R.id.phoneNumberEditText), findViewById<MCWEditTextPassword>(R.id.edittext_password)))
    }

    private fun showValidationError(inputTagWithErrors: MCWValidator.InputTagWithErrors) {
        // Only the first error is shown, so the list must hold at least one entry. For example,
        // with errors [a, b] only a's full message appears under the password field.
        val errorMessage = inputTagWithErrors.errors[0].getFullMessage(this)
        findViewById<MCWEditTextPassword>(R.id.edittext_password).showError(errorMessage)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The keyboard handler sees every touch before normal dispatch. The return value still
        // comes from the superclass, so touches are never consumed here.
        softKeyboardFormHandler.handleTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    private fun buildCredentials(): MCWLoginFormData {
        val phoneNumber = findViewById<MCWEditTextPhoneNumber>(R.id.phoneNumberEditText).text
        val password = findViewById<MCWEditTextPassword>(R.id.edittext_password).text
        return MCWLoginFormData(phoneNumber, password)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Request 1001 answered with result 1002 resubmits the current form as a pairing login.
        // Request 1010 answered with 1012 accepts regulations. Any other pair is ignored.
        if (requestCode == 1001 && resultCode == 1002) {
            viewModel.submitPairingLoginForm(buildCredentials())
        } else if (requestCode == 1010 && resultCode == 1012) {
            viewModel.acceptRegulations()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory must exist before any step below touches viewModel. Subscriptions are in
        // place before startFlow, so events the flow emits find observers ready.
        initViewModelFactory()
        setupListeners()
        observeViewModel()
        setupSoftKeyboardHandler()
        // A retained view model that was already started is not restarted when the activity is
        // recreated.
        if (!viewModel.isStarted) {
            viewModel.startFlow()
        }
    }

    companion object {

        /**
         * Builds a plain explicit intent with no extras for opening this screen.
         */
        fun createIntent(context: Context) =
            Intent(context, MCWLoginActivity::class.java)

    }

}
