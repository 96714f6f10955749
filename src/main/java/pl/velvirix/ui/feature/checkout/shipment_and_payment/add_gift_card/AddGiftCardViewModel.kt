/*
 * Drives the screen for adding a gift card at checkout: it holds the card number and PIN input,
 * validates both as digit counts, submits them, and registers the returned card with the checkout
 * manager. Each piece of screen state lives in its own private flow, and all of them are combined
 * into uiState. Input callbacks replace the field data, and losing focus or submitting runs
 * validation. Submission goes through the repository and then the manager, and ends either in a
 * close command or in an alert or snackbar. The command and message stay in state until
 * clearCommand and clearUIMessage reset them.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.add_gift_card

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.doubleOrZero
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_common.util.toFailure
import pl.velvirix.lib_manager.CheckoutManager
import pl.velvirix.lib_repository.CheckoutRepository
import pl.velvirix.lib_service.error.ApiError
import pl.velvirix.lib_service.error.ApiErrorsException
import pl.velvirix.lib_service.util.handleNamedContextErrors
import pl.velvirix.lib_ui_common.DeferrableMessageProvider
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromText
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import app.text.keepDigits
import pl.velvirix.ui.feature.checkout.shipment_and_payment.add_gift_card.composables.ErrorAlertType

/**
 * addGiftCardRetryDateFormatter turns the retry date from a suspension error into display text for
 * the TooManyTries alert.
 */
class AddGiftCardViewModel(
    private val errorReporter: ErrorHandler,
    private val checkoutRepository: CheckoutRepository,
    private val checkoutManager: CheckoutManager,
    private val addGiftCardRetryDateFormatter: (String) -> String
) : NavigationViewModel() {

    /**
     * Holds the alert currently shown, where null means no alert; it is set from the submit
     * failures and cleared by onErrorAlertCloseClick.
     */
    private val viewState = MutableStateFlow<ErrorAlertType?>(null)
    private val cardNumberInput = MutableStateFlow(InputData())
    private val pinInput = MutableStateFlow(InputData())
    private val isSubmitting = MutableStateFlow(false)
    private val errorMessage = MutableStateFlow<UIMessage?>(null)
    private val action = MutableStateFlow<Action?>(null)

    /**
     * Any emission from these seven flows rebuilds the whole AddGiftCardUiState. isLoading comes
     * from the base class, and the state starts as AddGiftCardUiState.Empty.
     */
    val uiState = Flows.combineLatest(
        viewState,
        cardNumberInput,
        pinInput,
        isSubmitting,
        errorMessage,
        action,
        isLoading
    ) { viewState, cardNumberInput, pinInput, isSubmitting, errorMessage, action, isLoading ->

        AddGiftCardUiState(
            errorAlert = viewState,
            cardNumberInputData = cardNumberInput,
            pinInputData = pinInput,
            actionLabel = if (isSubmitting) {
                resource(R.string.add_gift_card_action_close)
            } else {
                resource(R.string.add_gift_card_action_add)
            },
            uiMessage = errorMessage,
            command = action,
            loading = isLoading
        )
    }.stateInScope(AddGiftCardUiState.Empty)

    /**
     * Non-digits are stripped before counting, so "1234 5678 9012 3456" keeps 16 digits and
     * passes, while a 15-digit entry sets the format error and returns false.
     */
    private fun validateCardNumber(): Boolean {
        val cardNumber = cardNumberInput.value.text.text.keepDigits()
        // The length check uses only the keepDigits() of the input, so exactly 16 for a card number
        // and 6 for a PIN are accepted.
        val isValid = cardNumber.length == CARD_NUMBER_LENGTH

        if (!isValid) {
            // Validation only sets an error. The error is cleared when onCardNumberChange
            // replaces the whole InputData.
            cardNumberInput.update {
                it.copy(error = resource(R.string.add_gift_card_card_number_format_error))
            }
        }
        return isValid
    }

    /**
     * Mirrors validateCardNumber for the PIN, so "12-34-56" keeps 6 digits and passes.
     */
    private fun validatePin(): Boolean {
        val pin = pinInput.value.text.text.keepDigits()
        val isValid = pin.length == PIN_LENGTH

        if (!isValid) {
            pinInput.update {
                it.copy(error = resource(R.string.add_gift_card_pin_format_error))
            }
        }
        return isValid
    }

    fun clearCommand() {
        action.update { null }
    }

    fun clearUIMessage() {
        errorMessage.update { null }
    }

    /**
     * Runs under the loading counter, so uiState reports loading while the repository and manager
     * calls are in flight.
     */
    fun onActionClick() {
        viewModelScope.launchWithLoading(this.loadingCounter) {
            // Both validations run before the && so that both fields show their errors at once;
            // putting the calls inside the condition would skip the PIN check whenever the card
            // number fails.
            val isCardNumberValid = validateCardNumber()
            val isPinValid = validatePin()
            if (isCardNumberValid && isPinValid) {
                // The same digit-only strings that passed validation are sent, and the card is
                // found in the response by that same number.
                val addGiftCardResult = checkoutRepository.addGiftCard(
                    cardNumber = cardNumberInput.value.text.text.keepDigits(),
                    pin = pinInput.value.text.text.keepDigits()
                ).map { accessCodes ->
                    val card = accessCodes.cards.first {
                        it.number == cardNumberInput.value.text.text.keepDigits()
                    }
                    val cardBalance = card.balance?.amount.doubleOrZero()

                    // A zero balance turns into a GiftCardDepletedException failure, so the token
                    // is never registered with checkoutManager. Otherwise the manager's result
                    // becomes the outcome folded below.
                    if (cardBalance == 0.0) {
                        GiftCardDepletedException.toFailure()
                    } else {
                        checkoutManager.addGiftCard(card.accessToken)
                    }
                }

                // Every failure is reported to errorReporter before it is routed to an alert, to
                // the named API error handlers, or to a snackbar.
                addGiftCardResult.fold(
                    onSuccess = { action.update { Action.CloseWithResult } },
                    onFailure = { error ->
                        errorReporter.handleError(error)

                        when (error) {
                            is GiftCardDepletedException -> {
                                viewState.update { ErrorAlertType.CardDepleted }
                            }
                            is ApiErrorsException -> {
                                handleErrorsFromResult(error)
                            }
                            else -> {
                                errorMessage.update { error.snackbarFromThrowable() }
                            }
                        }
                    }
                ).exhaustive
            }
        }
    }

    /**
     * Maps named API error contexts to alert types. Each handler gets a pair whose second value is
     * used as the retry date for a suspension; a null date is passed to the formatter as an empty
     * string. Errors these names do not match go to defaultCallback, which shows the API message
     * as a snackbar.
     */
    private fun handleErrorsFromResult(
        error: ApiErrorsException
    ) {
        error.handleNamedContextErrors(
            contextHandlers = mapOf<String, (Pair<String, String?>) -> Unit>(
                "GiftCardWrongPinOrNumber" to { viewState.update { ErrorAlertType.IncorrectData } },
                "GiftCardExpired" to { viewState.update { ErrorAlertType.CardExpired } },
                "GiftCardTemporarilySuspended" to { (_, retryDate) ->
                    viewState.update {
                        ErrorAlertType.TooManyTries(
                            retryDate = addGiftCardRetryDateFormatter(retryDate ?: "")
                        )
                    }
                },
                "GiftCardBlocked" to { viewState.update { ErrorAlertType.CardLocked } }
            ),
            defaultCallback = { apiError: ApiError ->
                errorMessage.update { apiError.message.snackbarFromText() }
            }
        )
    }

    fun onCardNumberChange(text: TextFieldValue) {
        cardNumberInput.update { InputData(text) }
    }

    /**
     * Typing never validates; the checks run only when a field loses focus or on submit.
     */
    fun onCardNumberFocusChange(isFocused: Boolean) {
        if (!isFocused) {
            validateCardNumber()
        }
    }

    fun onCloseClick() {
        action.update { Action.Close }
    }

    /**
     * Setting viewState to null makes the combined state emit errorAlert as null, which dismisses
     * the alert.
     */
    fun onErrorAlertCloseClick() {
        viewState.update {
            null
        }
    }

    fun onGiftCardUsageConditionsClick() {
        action.update { Action.OpenGiftCardUsageConditions }
    }

    fun onPinChange(text: TextFieldValue) {
        pinInput.update { InputData(text) }
    }

    fun onPinFocusChange(isFocused: Boolean) {
        if (!isFocused) {
            validatePin()
        }
    }

    /**
     * Both lengths count digits only, after keepDigits.
     */
    companion object {
        const val CARD_NUMBER_LENGTH = 16
        const val PIN_LENGTH = 6
    }

    /**
     * A singleton failure whose deferrableMessage gives the depleted-card text. readResolve keeps
     * one instance after deserialization, so the is check in onActionClick still matches.
     */
    data object GiftCardDepletedException : Exception(), DeferrableMessageProvider {
        private fun readResolve(): Any = GiftCardDepletedException

        override val deferrableMessage: DeferrableString
            get() = resource(R.string.add_gift_card_card_depleted)
    }

    /**
     * Emitted through uiState.command. CloseWithResult follows only a successful add, and Close
     * comes only from onCloseClick.
     */
    sealed class Action {
        data object Close : Action()
        data object CloseWithResult : Action()
        data object OpenGiftCardUsageConditions : Action()
    }
}
