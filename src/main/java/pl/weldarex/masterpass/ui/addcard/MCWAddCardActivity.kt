/*
 * Hosts the add-card form: it reads MCWAddCardData from the launching intent, builds the view
 * model factory from it, forwards field, button and toolbar events into AddCardPresenter, and
 * renders the presenter's Rx streams back onto the views. The steps in onCreate depend on their
 * order: the card data must be read before the factory is built, and the factory must exist before
 * setupListeners first touches the lazy viewModel. Every subscription is collected in disposables.
 * Navigation leads to the card list or phone number screens, and back or cancel ends the activity.
 */
package pl.weldarex.masterpass.ui.addcard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.lifecycle.ViewModelProvider
import addcard.presenter.AddCardInitialData
import addcard.presenter.AddCardPresenter
import addcard.presenter.AddCardNavigation
import addcard.presenter.MCWAddCardFormData
import app.extensions.emitElement
import app.extensions.showErrorDialog
import app.masterpass.R
import app.validation.MCWValidator.InputTag
import app.validation.MCWValidator.InputTagWithErrors
import app.validation.getFullMessage
import di.MasterpassFlowFactory
import io.reactivex.rxkotlin.addTo
import pl.weldarex.masterpass.model.addcard.MCWAddCardData
import pl.weldarex.masterpass.model.cardlist.MCWFlowPreviousStep
import pl.weldarex.masterpass.ui.cardlist.MCWCardListActivity
import pl.weldarex.masterpass.ui.common.activity.MCWMvvmActivity
import pl.weldarex.masterpass.ui.custom.MCWButton
import pl.weldarex.masterpass.ui.custom.MCWEditText
import pl.weldarex.masterpass.ui.custom.MCWEditTextCreditCardNumber
import pl.weldarex.masterpass.ui.custom.MCWEditTextExpirationDate
import pl.weldarex.masterpass.ui.custom.MCWToolbar
import pl.weldarex.masterpass.ui.phonenumber.MCWPhoneNumberActivity
import ui.gesture.DatePickerDialogData
import ui.gesture.DatePickerDialogs
import ui.gesture.SoftKeyboardFormHandler
import viewmodels.AddCardViewModelFactory

class MCWAddCardActivity : MCWMvvmActivity(R.layout.activity_add_card) {

  private lateinit var addCardData: MCWAddCardData
  private lateinit var viewModelFactory: AddCardViewModelFactory

  /**
   * Resolved on first access, which happens inside setupListeners, so viewModelFactory must
   * already be assigned by then; ViewModelProvider hands back the same presenter for this activity
   * across recreation.
   */
  private val viewModel by lazy {
    ViewModelProvider(this, viewModelFactory)
      .get(AddCardPresenter::class.java)
  }

  private lateinit var softKeyboardFormHandler: SoftKeyboardFormHandler

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    readAddCardData()
    createViewModelFactory()
    setupListeners()
    observeViewModel()
    setupToolbar()
    setupSoftKeyboardHandler()

    // The presenter can outlive a recreated activity, so this guard keeps startFlow from running
    // again on each onCreate.
    if (!viewModel.isStarted) {
      viewModel.startFlow()
    }
  }

  private fun setupToolbar() {
    // When hasParent is false the toolbar back button is hidden; back handling then goes through
    // handleBack, which also cancels the flow.
    if (!hasParent) findViewById<MCWToolbar>(R.id.toolbar).hideBackButton()
  }

  private fun setupSoftKeyboardHandler() {
    // The three card input fields are passed as excludedViews to the keyboard handler.
    softKeyboardFormHandler = SoftKeyboardFormHandler(this).apply {
      excludedViews = listOf(
        findViewById<MCWEditTextCreditCardNumber>(R.id.cardNumberEditText),
        findViewById<MCWEditTextExpirationDate>(R.id.expirationDateEditText),
        findViewById<MCWEditText>(R.id.cvcEditText)
      )
    }
  }

  override fun dispatchTouchEvent(e: MotionEvent?): Boolean {
    // Each touch is given to the keyboard handler first and then dispatched as usual; the handler
    // is assigned in onCreate.
    softKeyboardFormHandler.handleTouchEvent(e)
    return super.dispatchTouchEvent(e)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // The regulations form is submitted only when both the request code and the result code match;
    // it uses the values currently in the fields.
    if (requestCode == 1010 && resultCode == 1012) {
      viewModel.submitRegulationsForm(collectCardFormData())
    }
  }

  private fun readAddCardData() {
    val data: MCWAddCardData? = intent.extras?.getParcelable("EXTRA_ADD_CARD_DATA")
    // Without this extra the activity throws at startup, so launchers must use the same key that
    // Launcher writes.
    addCardData = data ?: throw IllegalStateException("Add card data not provided")
  }

  private fun createViewModelFactory() {
    viewModelFactory = MasterpassFlowFactory.createAddCardViewModelFactory(this, addCardData)
  }

  private fun setupListeners() {
    // Toolbar clicks are pushed into the presenter's event sources via emitElement rather than
    // handled here.
    findViewById<MCWToolbar>(R.id.toolbar).onBackButtonClickListener =
      viewModel.backButtonClicked::emitElement
    findViewById<MCWToolbar>(R.id.toolbar).onCancelButtonClickListener =
      viewModel.cancelButtonClicked::emitElement
    findViewById<MCWEditTextCreditCardNumber>(R.id.cardNumberEditText).setOnTextChangedListener {
      viewModel.onCardNumberChanged(it.toString())
    }
    findViewById<MCWEditText>(R.id.cvcEditText).setOnTextChangedListener {
      viewModel.onCvcChanged(it.toString())
    }
    findViewById<MCWButton>(R.id.nextButton).setOnClickListener {
      viewModel.submitAddCardForm(collectCardFormData())
    }
    findViewById<MCWEditTextExpirationDate>(R.id.expirationDateEditText).setOnClickListener {
      viewModel.onDatePickerClicked()
    }
  }

  override fun onBackPressed() {
    handleBack()
  }

  private fun observeViewModel() {
    // Each subscription below is added to disposables so it can be released together with the
    // others.
    viewModel.navigateBackEvents
      .subscribe { handleBack() }
      .addTo(disposables)

    viewModel.finishSdkEvents
      .subscribe { finishWithResult() }
      .addTo(disposables)

    viewModel.showLoadingDialogEvents
      .subscribe { showLoadingDialog(it) }
      .addTo(disposables)

    viewModel.showErrorDialogEvents
      .subscribe { status -> showErrorDialog(status) }
      .addTo(disposables)

    viewModel.getCardDataStream()
      .subscribe(::fillInitialData)
      .addTo(disposables)

    viewModel.getNavigationStream()
      .subscribe(::navigateTo)
      .addTo(disposables)

    viewModel.getIsFormValidStream().subscribe { valid ->
      findViewById<MCWButton>(R.id.nextButton).isButtonEnabled = valid
    }.addTo(disposables)

    viewModel.getPreviousStepStream()
      .subscribe(::setButtonLabel)
      .addTo(disposables)

    viewModel.getDatePickerDialogStream()
      .subscribe(::setDatePickerDialog)
      .addTo(disposables)

    viewModel.getCardNumberStream()
      .subscribe {
        findViewById<MCWEditTextExpirationDate>(R.id.expirationDateEditText).text = it
      }.addTo(disposables)

    viewModel.getCardNumberErrorStream()
      .subscribe(::showValidationError)
      .addTo(disposables)

    viewModel.getErrorStream()
      .subscribe(::hideValidationError)
      .addTo(disposables)
  }

  private fun handleBack() {
    // With no parent screen, leaving this one cancels the flow in the presenter before finishing;
    // with a parent it only finishes and returns to it.
    if (!hasParent) viewModel.cancel()
    finish()
  }

  /**
   * An exhaustive when expression: CardList carries the data for the list screen, while
   * EmptyCardList opens the phone number screen with no extra data.
   */
  private fun navigateTo(action: AddCardNavigation) = when (action) {
    is AddCardNavigation.CardList -> startActivityWithParent(
      MCWCardListActivity.createIntent(
        this,
        action.cardListData
      )
    )
    AddCardNavigation.EmptyCardList ->
      startActivityWithParent(
        MCWPhoneNumberActivity.createIntent(
          this
        )
      )
  }

  private fun setButtonLabel(action: MCWFlowPreviousStep) {
    // The label follows the previous step: LOGIN gives the add text, INIT_WITH_EXTERNAL_CARD_DATA
    // gives add-and-pay, and any other step gives next.
    when (action) {
      MCWFlowPreviousStep.LOGIN -> findViewById<MCWButton>(R.id.nextButton).text =
        getString(R.string.add_card_add_button_text)
      MCWFlowPreviousStep.INIT_WITH_EXTERNAL_CARD_DATA -> findViewById<MCWButton>(
        R.id.nextButton
      ).text =
        getString(R.string.add_card_add_and_pay_button_text)
      else -> findViewById<MCWButton>(R.id.nextButton).text =
        getString(R.string.add_card_next_button_text)
    }
  }

  private fun fillInitialData(initialData: AddCardInitialData) {
    // Prefills all three fields from the presenter's initial data stream.
    findViewById<MCWEditTextCreditCardNumber>(R.id.cardNumberEditText).text = initialData.number
    findViewById<MCWEditTextExpirationDate>(R.id.expirationDateEditText).text = initialData.expirationDate
    findViewById<MCWEditText>(R.id.cvcEditText).text = initialData.cvv
  }

  /**
   * Takes a snapshot of the three fields' text at call time; both the next button and the
   * regulations result build their submission from it.
   */
  private fun collectCardFormData() = MCWAddCardFormData(
    cardNumber = findViewById<MCWEditTextCreditCardNumber>(R.id.cardNumberEditText).text,
    expirationDate = findViewById<MCWEditTextExpirationDate>(R.id.expirationDateEditText).text,
    cvcCvvCode = findViewById<MCWEditText>(R.id.cvcEditText).text
  )

  private fun setDatePickerDialog(data: DatePickerDialogData) {
    DatePickerDialogs.show(this, data)
  }

  private fun showValidationError(input: InputTagWithErrors) {
    // Only the first error in the list is shown; for example, two errors on CARD_NUMBER display
    // just errors[0].
    val errorMessage = input.errors[0].getFullMessage(this)
    // Tags other than these two are ignored, so the expiration date field never shows an error
    // from here.
    when (input.tag) {
      "CARD_NUMBER" -> findViewById<MCWEditTextCreditCardNumber>(R.id.cardNumberEditText).showError(errorMessage)
      "CVC_CVV_CODE" -> findViewById<MCWEditText>(R.id.cvcEditText).showError(errorMessage)
    }
  }

  private fun hideValidationError(input: InputTag) {
    // Uses the same two tags as showValidationError; any other tag leaves the views unchanged.
    when (input.tag) {
      "CARD_NUMBER" -> findViewById<MCWEditTextCreditCardNumber>(R.id.cardNumberEditText).hideError()
      "CVC_CVV_CODE" -> findViewById<MCWEditText>(R.id.cvcEditText).hideError()
    }
  }

  companion object Launcher {
    /**
     * Builds the intent used with startActivityWithParent-style launches, carrying the data under
     * the key that readAddCardData expects.
     */
    fun createIntent(context: Context, addCardData: MCWAddCardData): Intent =
      Intent(context, MCWAddCardActivity::class.java).apply {
        putExtra("EXTRA_ADD_CARD_DATA", addCardData)
      }

    /**
     * Launches with request code 7100 and the same extra key; a null addCardData here makes
     * readAddCardData throw in the new activity.
     */
    fun startForResult(activity: Activity, addCardData: MCWAddCardData?) {
      val intent = Intent(activity, MCWAddCardActivity::class.java)
      intent.putExtra("EXTRA_ADD_CARD_DATA", addCardData)
      activity.startActivityForResult(intent, 7100)
    }
  }
}
