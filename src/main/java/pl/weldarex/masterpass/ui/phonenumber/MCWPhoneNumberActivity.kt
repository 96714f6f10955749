/*
 * Collects a phone number and lets a PhoneNumberViewModel decide what happens next. Text edits,
 * login taps, the toolbar cancel and the back key all go to the view model rather than acting
 * directly. Its streams then drive the screen: the loading dialog, the login button's enabled
 * state, field errors, error dialogs, a prefilled number, finishing the SDK, and opening the
 * login, registration or OTP login screen. Each touch passes through a soft-keyboard handler
 * before normal dispatch. The factory has to be set before the lazy view model is read, and
 * startFlow runs only while isStarted is false.
 */
package pl.weldarex.masterpass.ui.phonenumber

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.extensions.emitElement
import app.extensions.showErrorDialog
import app.masterpass.R
import app.phonevalidation.PhoneNumberViewModel
import app.phonevalidation.PhoneNumberNavigation
import di.MasterpassFlowFactory
import io.reactivex.rxkotlin.addTo
import ui.gesture.SoftKeyboardFormHandler
import pl.weldarex.masterpass.ui.common.activity.MCWMvvmActivity
import pl.weldarex.masterpass.ui.custom.MCWButton
import pl.weldarex.masterpass.ui.custom.MCWEditTextPhoneNumber
import pl.weldarex.masterpass.ui.custom.MCWToolbar
import pl.weldarex.masterpass.ui.login.MCWLoginActivity
import pl.weldarex.masterpass.ui.otplogin.MCWOtpLoginActivity
import pl.weldarex.masterpass.ui.registration.MCWRegistrationActivity
import app.validation.MCWValidator
import app.validation.getFullMessage
import viewmodels.AccountsViewModelFactory

class MCWPhoneNumberActivity : MCWMvvmActivity(R.layout.mcw_activity_phone_number) {

  companion object {

    fun createIntent(context: Context): Intent {
      return Intent(context, MCWPhoneNumberActivity::class.java)
    }

    fun start(activity: Activity) {
      activity.startActivityForResult(Intent(activity, MCWPhoneNumberActivity::class.java), 7100)
    }

  }

  private lateinit var viewModelFactory: AccountsViewModelFactory
  /**
   * Resolved on first access, so the lateinit factory must already be assigned; onCreate does that
   * first.
   */
  private val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(PhoneNumberViewModel::class.java) }
  /**
   * Assigned at the end of onCreate; dispatchTouchEvent relies on it being set before any touch
   * arrives.
   */
  private lateinit var softKeyboardFormHandler: SoftKeyboardFormHandler

// lifecycle methods

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    initViewModelFactory()
    setupViews()
    observeViewModel()
    // Runs after setupViews and observeViewModel, and it must finish before the first touch event
    // reaches dispatchTouchEvent.
    initSoftKeyboardHandler()


    // Recreating the activity subscribes again to the same retained view model, but this check
    // keeps the flow from starting twice.
    if (!viewModel.isStarted) {
      viewModel.startFlow()
    }
  }

  override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
    // The handler sees every touch first, while normal dispatch still runs and decides the return
    // value.
    softKeyboardFormHandler.handleTouchEvent(event)
    return super.dispatchTouchEvent(event)
  }

  override fun onBackPressed() {
    // super is not called, so back never closes the screen by itself; the view model's cancel
    // decides the outcome.
    viewModel.cancel()
  }

// UI setup methods

  private fun setupViews() {
    with(findViewById<MCWToolbar>(R.id.MCWToolbar)) {
      hideBackButton()
      // The toolbar's cancel callback is a function reference that pushes an element into the view
      // model's cancelButtonClicked.
      onCancelButtonClickListener = viewModel.cancelButtonClicked::emitElement
    }
    findViewById<MCWEditTextPhoneNumber>(R.id.MCWEditTextPhoneNumber).setOnTextChangedListener {
      // Every text change is sent as a plain string, so the view model sees each partial number.
      viewModel.onPhoneNumberChanged(it.toString())
    }

    findViewById<MCWButton>(R.id.MCWButtonLogin).setOnClickListener { viewModel.onLoginClicked() }
  }

  private fun initViewModelFactory() {
    this.viewModelFactory = MasterpassFlowFactory.createAccountsViewModelFactory()
  }

  private fun hideValidationError() {
    findViewById<MCWEditTextPhoneNumber>(R.id.MCWEditTextPhoneNumber).hideError()
  }

  private fun navigateTo(navigation: PhoneNumberNavigation) {
    // The when maps each of the three navigation targets to exactly one intent.
    val intent = when (navigation) {
      PhoneNumberNavigation.Login -> MCWLoginActivity.createIntent(this)
      PhoneNumberNavigation.Registration -> MCWRegistrationActivity.createIntent(this)
      PhoneNumberNavigation.OtpLogin -> MCWOtpLoginActivity.createIntent(this)
    }
    startActivityWithParent(intent)
  }

  private fun observeViewModel() {
    viewModel.finishSdkEvents.subscribe { finishWithResult() }.addTo(disposables)
    viewModel.showLoadingDialogEvents.subscribe {
      showLoadingDialog(it)
    }.addTo(disposables)
    viewModel.showErrorDialogEvents.subscribe { showErrorDialog(it) }.addTo(disposables)
    viewModel.navigationObservable.subscribe(::navigateTo).addTo(disposables)
    viewModel.phoneNumberObservable.subscribe(::preparePhoneNumber).addTo(disposables)
    // Each emitted boolean is written straight to the button's isButtonEnabled.
    viewModel.loadingObservable.subscribe { findViewById<MCWButton>(R.id.MCWButtonLogin).isButtonEnabled = it }.addTo(disposables)
    viewModel.validationErrorObservable.subscribe(::showValidationError).addTo(disposables)
    viewModel.hideValidationErrorObservable.subscribe { hideValidationError() }.addTo(disposables)
  }

  private fun preparePhoneNumber(phoneNumber: String) {
    // An empty value is ignored, so anything already typed in the field is not cleared.
    if (phoneNumber.isNotEmpty()) {
      findViewById<MCWEditTextPhoneNumber>(R.id.MCWEditTextPhoneNumber).text = phoneNumber
    }
  }

  private fun initSoftKeyboardHandler() {
    softKeyboardFormHandler = SoftKeyboardFormHandler(this)
    softKeyboardFormHandler.excludedViews = listOf<View>(findViewById<MCWEditTextPhoneNumber>(R.id.MCWEditTextPhoneNumber))
  }

  private fun showValidationError(validationErrors: MCWValidator.InputTagWithErrors) {
    // Expects at least one error, and only the first one's full message is shown; an empty list
    // would throw here.
    val message = validationErrors.errors[0].getFullMessage(this)
    findViewById<MCWEditTextPhoneNumber>(R.id.MCWEditTextPhoneNumber).showError(message)
  }
  
}
