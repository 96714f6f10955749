/*
 * Drives the BLIK payment screen for one order: it keeps the typed code, validates it, sends a
 * BLIK pay request through OrdersRepository and turns the outcome into screen state. Input,
 * snackbar message and pending navigation live in separate flows that uiState combines with the
 * loading flag, so each can change on its own. onButtonClick validates first and stops without
 * calling the repository when the code fails. Otherwise the outcome lands in the snackbar,
 * input-error or navigation flow. Message and navigation values stay set until the UI calls
 * clearUiMessage or clearCommand.
 */
package pl.velvirix.ui.feature.checkout.blik_payment

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.text.keepDigits
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_repository.OrdersRepository
import pl.velvirix.lib_service.model.Blik
import pl.velvirix.lib_service.model.PayRequestBody
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_service.model.TransactionStatus
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.toDeferrableString

class BlikPaymentViewModel(
    private val orderId: String,
    private val ordersRepository: OrdersRepository,
    private val errorReporter: ErrorHandler,
) : NavigationViewModel() {

    /**
     * Separate sources for uiState. Only this class writes them.
     */
    private val inputState: MutableStateFlow<InputData> = MutableStateFlow(InputData())
    private val errorState: MutableStateFlow<UIMessage?> = MutableStateFlow(null)
    private val navigationState: MutableStateFlow<NavigationEvent?> = MutableStateFlow(null)

    /**
     * Rebuilt from all four flows whenever one of them changes, so the screen reads one combined
     * snapshot.
     */
    val uiState: StateFlow<BlikPaymentUiState> =
            Flows.combineLatest(
                flow1 = inputState,
                flow2 = isLoading,
                flow3 = errorState,
                flow4 = navigationState,
                transform = { input, isLoading, errorMessage, navigation ->
                    BlikPaymentUiState(
                        inputData = input,
                        loading = isLoading,
                        uiMessage = errorMessage,
                        command = navigation,
                    )
                },
            ).stateInScope(BlikPaymentUiState.getDefaultState())

    fun onTextChange(textFieldValue: TextFieldValue) {
        // Replaces the whole InputData, so an earlier validation or server error disappears as
        // soon as the user edits the code.
        inputState.update { InputData(textFieldValue) }
    }

    /**
     * Also writes its verdict into inputState: a failing check sets the matching error, and a
     * passing one resets the error to null.
     */
    private fun validateCode(): Boolean {
        val code = inputState.value.text.text
        val error = when {
            code.isEmpty() -> R.string.blik_payment_error_empty_code
            // The empty check runs on the raw text, but length is counted after keepDigits. So a
            // code like "1234" (4 against PIN_LENGTH 6) gets the invalid-code message.
            code.keepDigits().length != PIN_LENGTH -> R.string.blik_payment_error_invalid_code
            else -> null
        }
        inputState.update { it.copy(error = error?.resource()) }

        return error == null
    }

    fun clearCommand() {
        navigationState.value = null
    }

    fun clearUiMessage() {
        errorState.value = null
    }

    fun onButtonClick() {
        viewModelScope.launchWithLoading(loadingCounter) {
            val isCodeValid = validateCode()
            if (isCodeValid.not()) {
                return@launchWithLoading
            }

            // Reads the current text again and sends only its keepDigits form.
            val code = inputState.value.text.text.keepDigits()
            val blik = Blik(code = code)

            val payRequestBody = PayRequestBody(
                PaymentMethodType.Blik,
                blik,
                null,
                null,
            )

            when (val result = ordersRepository.pay(orderId, payRequestBody)) {
                is ResponseResult.Failure -> {
                    // If reporting or mapping the failure throws, that new exception is reported
                    // and shown instead, so the failure still ends with a message.
                    try {
                        errorReporter.handleError(result.exception)
                        errorState.update { result.exception.snackbarFromThrowable() }
                    } catch (e: Exception) {
                        errorReporter.handleError(e)
                        errorState.update { e.snackbarFromThrowable() }
                    }
                }
                is ResponseResult.Success -> {
                    try {
                        val transaction = result.value
                        // Paid and Pending navigate. Any other status shows the server's message
                        // under the input when there is one, and otherwise still goes to the
                        // thank-you page.
                        when (transaction.status) {
                            TransactionStatus.Paid -> {
                                navigationState.update { NavigationEvent.NavigateToThankYouPage }
                            }
                            TransactionStatus.Pending -> {
                                navigationState.update { NavigationEvent.NavigateToBlikPaymentPendingRoute }
                            }
                            else -> {
                                val serverError = transaction.errorMessage
                                if (serverError != null) {
                                    inputState.update { it.copy(error = serverError.toDeferrableString()) }
                                }
                                else {
                                    navigationState.update { NavigationEvent.NavigateToThankYouPage }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Catches anything thrown while reading the transaction or updating state,
                        // and shows it as a snackbar.
                        errorReporter.handleError(e)
                        errorState.update { e.snackbarFromThrowable() }
                    }
                }
            }.exhaustive
            return@launchWithLoading
        }
    }

    /**
     * Kept in navigationState until clearCommand runs, so an event that is not cleared stays in
     * uiState.
     */
    sealed class NavigationEvent {
        data object NavigateToBlikPaymentPendingRoute : NavigationEvent()

        data object NavigateToThankYouPage : NavigationEvent()
    }

    private companion object {
        /**
         * Digit count a code must have after keepDigits.
         */
        private const val PIN_LENGTH = 6
    }
}
