/*
 * Drives an add-card screen by routing view events through Rx relays into validation, a date
 * picker and card submission, and back out as streams the view observes. startFlow subscribes
 * every pipeline into disposables, then seeds the expiry picker, optionally prefills from an
 * external card and emits the previous step. Most output streams are PublishRelays, so a view that
 * subscribes after startFlow misses the seeded and prefilled values. A submit calls the cards API.
 * Success stores the CVC in sessionPrefs and then either starts payment or opens the card list,
 * while each failure is routed by its error status.
 */
package addcard.presenter

import api.model.McwAddCardRequest
import api.model.AddCardResponse
import app.api.CardsApi
import ui.gesture.DatePickerDialogData
import app.extensions.asApiAsyncRequest
import app.extensions.doOnProgressChanged
import app.extensions.emitElement
import app.extensions.subscribeApiAsyncRequest
import app.extensions.throttleMultipleClicks
import app.extensions.toAddCardErrorStatus
import app.extensions.toCardNumberWithoutBlankSpaces
import app.validation.MCWValidator
import app.validation.MCWValidator.ValidationResult
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.withLatestFrom
import payment.flow.PaymentViewModel
import pl.weldarex.masterpass.error.MCWErrorStatus
import pl.weldarex.masterpass.model.addcard.MCWAddCardData
import pl.weldarex.masterpass.model.cardlist.MCWCardListData
import pl.weldarex.masterpass.model.cardlist.MCWFlowPreviousStep
import pl.weldarex.masterpass.model.sdk.MCWCard
import pl.weldarex.masterpass.model.sdk.MCWPaymentData
import timber.log.Timber
import validation.CardValidator
import wallet.PaymentInitializer
import java.util.ArrayList
import java.util.Calendar

class AddCardPresenter(
	private val paymentData: MCWPaymentData,
	private val addCardData: MCWAddCardData,
	private val addCardValidationDelegate: CardValidator,
	private val cardRepository: CardsApi,
	private val paymentManager: PaymentInitializer
) : PaymentViewModel() {

	/**
	 * Fires once, from prefillFromCard, with the external card's number, expiry and CVV.
	 */
	private val cardDataRelay = PublishRelay.create<AddCardInitialData>()
	private val cardDataStream: Observable<AddCardInitialData> = cardDataRelay
	private val addCardFormRelay = PublishRelay.create<MCWAddCardFormData>()
    private val regulationsRelay = PublishRelay.create<MCWAddCardFormData>()
	private val datePickerClickRelay = PublishRelay.create<Unit>()
	private val datePickerDialogRelay = PublishRelay.create<DatePickerDialogData>()
	private val datePickerDialogStream: Observable<DatePickerDialogData> = datePickerDialogRelay
	private val cardNumberRelay = PublishRelay.create<String>()
	/**
	 * Starts false so the combineLatest in bindFormValidation has a value before any input
	 * arrives.
	 */
	private val isCardNumberValid = BehaviorRelay.createDefault(false)
	private val cardNumberPrefillRelay = PublishRelay.create<String>()
	/**
	 * Despite its name, this stream carries the expiry text in MM/YY form, pushed by the date
	 * picker callback and by prefillFromCard.
	 */
	private val cardNumberStream: Observable<String> = cardNumberPrefillRelay
	private val cvcCvvCodeRelay = PublishRelay.create<String>()
	private val isCvcCvvCodeValid = BehaviorRelay.createDefault(false)
	/**
	 * Holds the picker's initial month, year and year range, which each picker click reads through
	 * withLatestFrom.
	 */
	private val datePickerButtonClickRelay = PublishRelay.create<InitialDatePickerDialogData>()
	private val selectedExpiryRelay = PublishRelay.create<CardExpiryDate>()
	private val navigationRelay = PublishRelay.create<AddCardNavigation>()
	/**
	 * hide() lets callers observe navigation but never push into the relay.
	 */
	private val navigationStream: Observable<AddCardNavigation> = navigationRelay.hide()
	private val isFormValidRelay = BehaviorRelay.createDefault(false)
	private val isFormValidStream: Observable<Boolean> = isFormValidRelay
	private val cardNumberErrorRelay = PublishRelay.create<MCWValidator.InputTagWithErrors>()
	private val cardNumberErrorStream: Observable<MCWValidator.InputTagWithErrors> = cardNumberErrorRelay
	private val errorRelay = PublishRelay.create<MCWValidator.InputTag>()
	private val errorStream: Observable<MCWValidator.InputTag> = errorRelay
	private val previousStepRelay = PublishRelay.create<MCWFlowPreviousStep>()
	private val previousStepStream = previousStepRelay

	/**
	 * Calendar.MONTH is zero-based, so January is 0. Both values are read once, when the presenter
	 * is built.
	 */
	private val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
	private val currentYear = Calendar.getInstance().get(Calendar.YEAR)

	/**
	 * startFlow calls this after bindDatePickerClicks. These are PublishRelays, so values sent
	 * before that subscription would be lost, and withLatestFrom would then drop every click.
	 */
	private fun subscribeInitialData() {
		val month = currentMonth
		val year = currentYear
		val range = buildYearList()
		val dialogData = InitialDatePickerDialogData(month, currentYear, range)
		selectedExpiryRelay.accept(CardExpiryDate(month, year))
		datePickerButtonClickRelay.accept(dialogData)
	}

	/**
	 * Gives the current year and the 50 after it, 51 entries in all, in ascending order.
	 */
	private fun buildYearList(): List<Int> {
		val startYear = Calendar.getInstance().get(Calendar.YEAR)
		val range = ArrayList<Int>()
		(startYear..startYear + 50).map { range.add(it) }
		return range
	}

	private fun validateCardNumber(cardNumber: String) =
		addCardValidationDelegate.validateCardNumber(cardNumber.toCardNumberWithoutBlankSpaces())

	private fun validateCvc(cvcCvvCode: String) =
		addCardValidationDelegate.validateCvcCode(cvcCvvCode)

	/**
	 * The callback pushes the chosen month and year back into selectedExpiryRelay, so the next
	 * click opens the picker on that selection. It also pushes the formatted text into the expiry
	 * stream.
	 */
	private fun Observable<Triple<Unit, InitialDatePickerDialogData, CardExpiryDate>>.bindDatePicker() =
		map { (_, initialDatePickerData, selectedDate) ->
			DatePickerDialogData(initialDatePickerData, selectedDate, { month, year ->
				selectedExpiryRelay.accept(CardExpiryDate(month, year))
				cardNumberPrefillRelay.accept(formatExpiry(month, year))
			})
		}

	// Formats a zero-based month and a four-digit year as MM/YY
    private fun formatExpiry(month: Int, year: Int) = "${if (month + 1 >= 10) "${month + 1}" else "0${month + 1}"}/${year.toString().removeRange(0, 2)}"

	private fun toCardModel(card: MCWCard) = AddCardInitialData(
		card.number,
		card.expirationDate,
		card.cvv
	)

	// Parses MM/YY into a zero-based month and a four-digit year
	private fun parseExpiry(date: String): CardExpiryDate {
		val dateParts = date.split("/")
		// For "09/31", "09" loses its leading zero and becomes month 8, and the year becomes 2031.
		// Input without "/" or with non-digits throws.
		val month = dateParts[0].removePrefix("0").toInt() - 1
        val year = ("20" + dateParts[1]).toInt()
		return CardExpiryDate(month, year)
	}

	private fun prefillFromCard() {
		// With no external card, nothing is prefilled, and the expiry stream gets no value until a
		// date is picked.
		val data = paymentData.externalCard ?: return
		val expiry = (data).expirationDate
		selectedExpiryRelay.accept(parseExpiry(expiry))
		cardNumberPrefillRelay.accept(expiry)
		cardDataRelay.accept(toCardModel(data))
	}

	private fun emitPreviousStep() = previousStepRelay.accept(addCardData.flowPreviousStep)

    fun submitRegulationsForm(addCardFormData: MCWAddCardFormData){
        regulationsRelay.accept(addCardFormData)
    }

	fun onCardNumberChanged(cardNumber: String) {
		cardNumberRelay.accept(cardNumber)
	}

	fun onCvcChanged(cvcCvvCode: String) {
		cvcCvvCodeRelay.accept(cvcCvvCode)
	}

	fun onDatePickerClicked() {
		datePickerClickRelay.emitElement()
	}

	private fun bindCardNumberValidation() {
		// Every keystroke is validated, with spaces stripped from the number first, and each
		// result updates isCardNumberValid.
		cardNumberRelay
			.map { validateCardNumber(it) }
			.subscribe(::handleCardNumberValidationResult)
			.addTo(disposables)
	}

	private fun bindCvcValidation() {
		cvcCvvCodeRelay
			.map { validateCvc(it) }
			.subscribe(::handleCvcCvvCodeValidationResult)
			.addTo(disposables)
	}

	private fun handleError(exception: Throwable) {
		val errorStatus = exception.toAddCardErrorStatus()
		// A duplicate with a known id is handled as if it had just been added. A duplicate without
		// an id falls through to showError.
		if (errorStatus.errorStatus == MCWErrorStatus.CARD_ALREADY_EXISTS && errorStatus.cardId != null) {
			handleDuplicateCard(errorStatus.cardId)
		} else if (errorStatus.errorStatus == MCWErrorStatus.UNEXPECTED) {
			// The session is cleared before the view is sent to the empty card list.
			sessionPrefs.clearSession()
			navigationRelay.accept(AddCardNavigation.EmptyCardList)
		} else if (errorStatus.errorStatus != MCWErrorStatus.CANCELED_REQUEST) {
			showError(errorStatus.errorStatus)
		}
	}

	fun getCardNumberStream() = cardNumberStream

	fun getPreviousStepStream() = previousStepStream

	fun getErrorStream() = errorStream

	fun getCardDataStream() = cardDataStream

	fun getNavigationStream() = navigationStream

	fun getDatePickerDialogStream() = datePickerDialogStream

	fun getCardNumberErrorStream() = cardNumberErrorStream

	fun getIsFormValidStream() = isFormValidStream

	fun submitAddCardForm(addCardFormData: MCWAddCardFormData) {
		addCardFormRelay.accept(addCardFormData)
	}

	/**
	 * combineLatest emits only after every source has emitted once. The two BehaviorRelays have
	 * defaults, so the first result waits for expiry text. distinctUntilChanged compares whole
	 * Triples.
	 */
	private fun bindFormValidation() {
		Observables
			.combineLatest(isCardNumberValid, isCvcCvvCodeValid, cardNumberStream)
			.distinctUntilChanged()
			.subscribe {
				val cardNumberValid = it.first
				val cvcValid = it.second
				val cardNumber = it.third
				// The third value is the expiry text, so the form counts as valid only once an
				// expiry has been picked or prefilled.
				isFormValidRelay.accept(cardNumberValid && cvcValid && cardNumber.isNotBlank())
			}
			.addTo(disposables)
	}

	private fun handleCardNumberValidationResult(result: ValidationResult) {
		when (result) {
			is ValidationResult.ValidResult -> {
				// A valid result sends its input tag on errorRelay, while an invalid one sends the
				// tag with its errors on cardNumberErrorRelay.
				errorRelay.accept(result.inputTag)
				isCardNumberValid.accept(true)
			}
			is ValidationResult.InvalidResult -> {
				cardNumberErrorRelay.accept(result.inputTagWithErrors)
				isCardNumberValid.accept(false)
			}
		}
	}

	private fun handleCvcCvvCodeValidationResult(result: ValidationResult) {
		when (result) {
			is ValidationResult.ValidResult -> {
				errorRelay.accept(result.inputTag)
				isCvcCvvCodeValid.accept(true)
			}
			is ValidationResult.InvalidResult -> {
				// An invalid CVC result also goes to cardNumberErrorRelay, so errors of both
				// fields share one stream and are told apart by tag.
				cardNumberErrorRelay.accept(result.inputTagWithErrors)
				isCvcCvvCodeValid.accept(false)
			}
		}
	}

    private fun bindRegulations() {
        // Unlike the next button, this path has no throttleMultipleClicks, so each submission
        // sends its own request.
        regulationsRelay
            .subscribe(::performAddCardRequest)
            .addTo(disposables)
    }

	private fun bindNextButton() {
		addCardFormRelay
			.throttleMultipleClicks()
			.subscribe(::performAddCardRequest)
			.addTo(disposables)
	}

	private fun bindDatePickerClicks() {
		datePickerClickRelay
			.throttleMultipleClicks()
			.withLatestFrom(datePickerButtonClickRelay, selectedExpiryRelay)
			.bindDatePicker()
			.subscribe { datePickerDialogRelay.accept(it) }
			.addTo(disposables)
	}

	/**
	 * Loading state follows the request's progress. The CVC is written to sessionPrefs only on
	 * success, because buildSubmitRequest leaves it out of the request.
	 */
	private fun performAddCardRequest(addCardFormData: MCWAddCardFormData) {
		val request = buildSubmitRequest(addCardFormData)
		cardRepository
			.addCard(request)
			.asApiAsyncRequest()
			.subscribeApiAsyncRequest(
				onSuccess = {
					sessionPrefs.cardCvv = addCardFormData.cvcCvvCode
					forwardSubmitResult(it)
				},
				onError = {
					Timber.e(it)
					handleError(it)
				},
				onProgressChanged = { showLoading(it) }
			)
			.addTo(disposables)
	}

	private fun forwardSubmitResult(result: AddCardResponse) {
		when (addCardData.flowPreviousStep) {
			// A flow started with external card data pays with the new card and finishes the SDK.
			// Other flows go back to the card list.
			MCWFlowPreviousStep.INIT_WITH_EXTERNAL_CARD_DATA -> addCardAndFinish(result.cardId)
			else -> navigateToCardList(result.cardId)
		}
	}

	/**
	 * Order matters here: the bind calls subscribe the relays before subscribeInitialData and
	 * prefillFromCard emit into them.
	 */
	override fun startFlow() {
		super.startFlow()
		bindNextButton()
		bindDatePickerClicks()
        bindRegulations()
		subscribeInitialData()
		bindCardNumberValidation()
		bindCvcValidation()
		bindFormValidation()
		// Prefill is skipped when the previous step is ADD_CARD, and even in other flows it does
		// nothing if paymentData has no external card.
		if (addCardData.flowPreviousStep != MCWFlowPreviousStep.ADD_CARD) prefillFromCard()
		emitPreviousStep()
	}

	/**
	 * Uses the same branch as forwardSubmitResult, so an existing card goes on exactly like a
	 * newly added one.
	 */
	private fun handleDuplicateCard(cardId: Long) {
		when (addCardData.flowPreviousStep) {
			MCWFlowPreviousStep.INIT_WITH_EXTERNAL_CARD_DATA -> addCardAndFinish(cardId)
			else -> {
				navigateToCardList(cardId)
			}
		}
	}

	private fun navigateToCardList(paymentId: Long) {
		val data = MCWCardListData(addCardData.flowPreviousStep, paymentData)
		// Stores the card id as lastUsedCardId before the navigation event is emitted.
		sessionPrefs.lastUsedCardId = paymentId
		navigationRelay.accept(AddCardNavigation.CardList(data))
	}

	private fun addCardAndFinish(paymentId: Long) {
		// Failures go back through handleError, and a success hands the result to finishPayment.
		paymentManager
			.initPayment(paymentId, true, paymentData)
			.doOnProgressChanged { showLoading(it) }
			.subscribeBy(
				onError = {
					Timber.e(it)
					handleError(it)
				},
				onSuccess = ::finishPayment
			)
			.addTo(disposables)
	}

	/**
	 * The request sends only the merchant number, card number and expiry. The CVC stays local.
	 */
	private fun buildSubmitRequest(data: MCWAddCardFormData) = McwAddCardRequest(
		merchantNumber = sessionPrefs.merchantId,
		cardNumber = data.cardNumber.toCardNumberWithoutBlankSpaces(),
		expirationDate = data.expirationDate
	)

	companion object
}
