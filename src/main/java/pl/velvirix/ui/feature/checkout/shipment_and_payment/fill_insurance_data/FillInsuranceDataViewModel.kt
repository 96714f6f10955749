/*
 * Runs a checkout dialog where the user types a PESEL or REGON number, checks it locally and
 * submits it through the checkout repository. Keystrokes land in inputData, validation writes its
 * error message back into that same input state, and uiState merges input, pending event, dialog
 * message and loading flag into one state for the screen. A successful submit leaves a
 * SetFragmentResult event that stays in uiState until consumePendingEvent clears it; a failure is
 * reported and kept as a message until consumeDialog clears it.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.fill_insurance_data

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_repository.CheckoutRepository
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.ui.feature.checkout.shipment_and_payment.model.FillInsuranceDataType

internal class FillInsuranceDataViewModel(
    private val fillInsuranceDataType: FillInsuranceDataType,
    private val checkoutRepository: CheckoutRepository,
    private val errorReporter: ErrorHandler,
) : NavigationViewModel() {

    sealed interface ViewEvent {

        data object SetFragmentResult : ViewEvent
    }

    private val pendingEvent = MutableStateFlow<ViewEvent?>(null)
    private val dialogState = MutableStateFlow<UIMessage?>(null)
    private val inputData = MutableStateFlow(InputData())

    /**
     * Rebuilt whenever any of the four flows emits; until then the initial state carries only the
     * data type, with default input and no message, event or loading.
     */
    val uiState: StateFlow<FillInsuranceDataUiState> =
            Flows.combineLatest(inputData, pendingEvent, dialogState, isLoading)
            { inputData, pendingEvent, dialogState, isLoading ->
                FillInsuranceDataUiState(
                    fillInsuranceDataType = fillInsuranceDataType,
                    inputData = inputData,
                    uiMessage = dialogState,
                    command = pendingEvent,
                    loading = isLoading,
                )
            }.stateInScope(FillInsuranceDataUiState(fillInsuranceDataType = fillInsuranceDataType))

    /**
     * Rules run in order and only the first failing one sets the message, so an empty PESEL
     * reports emptiness rather than shortness; a type matching neither branch always passes. The
     * result is written back into inputData, and a null message clears any earlier error.
     */
    private fun validate(): Boolean {
        var errorMessage: DeferrableString? = null

        with(inputData.value) {
            val text = text.text
            if (fillInsuranceDataType == FillInsuranceDataType.Pesel && text.isEmpty()) {
                errorMessage = resource(R.string.fill_insurance_data_dialog_validation_empty_pesel)
            } else if (fillInsuranceDataType == FillInsuranceDataType.Pesel && text.length < 11) {
                errorMessage = resource(R.string.fill_insurance_data_dialog_validation_too_short_pesel)
            } else if (fillInsuranceDataType == FillInsuranceDataType.Pesel && !text.isValidPesel()) {
                errorMessage = resource(R.string.fill_insurance_data_dialog_validation_incorrect_pesel)
            } else if (fillInsuranceDataType == FillInsuranceDataType.Regon && text.isEmpty()) {
                errorMessage = resource(R.string.fill_insurance_data_dialog_validation_empty_regon)
            } else if (fillInsuranceDataType == FillInsuranceDataType.Regon && text.length != 9 && text.length != 14) {
                errorMessage = resource(R.string.fill_insurance_data_dialog_validation_incorrect_length_regon)
            } else if (fillInsuranceDataType == FillInsuranceDataType.Regon && !text.isValidRegon()) {
                errorMessage = resource(R.string.fill_insurance_data_dialog_validation_incorrect_regon)
            }

            copy(error = errorMessage)
                .let { newData ->
                    inputData.update { newData }
                }
        }

        return errorMessage == null
    }

    /**
     * The event remains in the state flow until this is called, so the UI must consume it once it
     * has handled it.
     */
    fun consumePendingEvent() {
        pendingEvent.update { null }
    }

    fun consumeDialog() {
        dialogState.update { null }
    }

    // PESEL checksum: weighted digits (mod 10) checked against the last digit.
    fun String.isValidPesel(): Boolean {
        val basicRegex = "\\d{11}".toRegex()
        if (!basicRegex.matches(this)) {
            return false
        }

        // zip pairs these ten weights with the first ten digits only, so the eleventh digit stays
        // out of the sum. For example, for 1234567890 the products mod 10 sum to 47, the control
        // digit is 3, and 12345678903 passes.
        val monthDayValues = listOf(1, 3, 7, 9, 1, 3, 7, 9, 1, 3)
        val digits = List(length) { this[it].digitToInt() }
        val sum = monthDayValues.zip(digits).fold(0) { acc, (first, second) ->
            acc + (first * second).rem(10)
        }
        val checkSum = digits.last()
        // The outer rem turns a sum ending in 0 into control 0 instead of 10.
        val control = (10 - sum.rem(10)).rem(10)
        return control == checkSum
    }

    // REGON checksum: weighted sum mod 11, where a remainder of 10 counts as 0.
    fun String.isValidRegon(): Boolean {
        val basicRegex = "(^\\d{9}\$)|(^\\d{14}\$)".toRegex()
        if (!basicRegex.matches(this)) {
            return false
        }

        // The eight weights cover the first eight digits. For example, 12345678 gives 192, and 192
        // mod 11 is 5, so 123456785 passes.
        val regon9CorrectorValues = listOf(8, 9, 2, 3, 4, 5, 6, 7)
        val regon14CorrectorValues = listOf(2, 4, 8, 5, 0, 9, 7, 3, 6, 1, 2, 4, 8)
        val digits = List(length) { this[it].digitToInt() }

        // For a 14-digit number this same sum over the first eight digits is checked against its
        // ninth digit, digits[8].
        val regon9Sum = regon9CorrectorValues.zip(digits).fold(0) { acc, (first, second) ->
            acc + first * second
        }.rem(11).let { if (it == 10) 0 else it }
        val regon9Check = digits.last()
        if (digits.size == 9) {
            return regon9Sum == regon9Check
        }

        // Thirteen weights cover all but the last digit, which holds the second check value.
        val regon14Sum = regon14CorrectorValues.zip(digits).fold(0) { acc, (first, second) ->
            acc + first * second
        }.rem(11).let { if (it == 10) 0 else it }
        val regon14FirstCheck = digits[8]
        val regon14SecondCheck = digits.last()
        return regon9Sum == regon14FirstCheck &&
            regon14Sum == regon14SecondCheck
    }

    fun onMainButtonClick() {
        // Invalid input stops here with no repository call; the error is already in inputData for
        // the UI to show.
        if (!validate()) {
            return
        }

        viewModelScope.launchWithLoading(loadingCounter) {
            // Only the value matching the current type is sent; the other one is null.
            val pesel = inputData.value.text.text.takeIf { fillInsuranceDataType == FillInsuranceDataType.Pesel }
            val regon = inputData.value.text.text.takeIf { fillInsuranceDataType == FillInsuranceDataType.Regon }

            checkoutRepository.submitAccountNumber(pesel = pesel, regon = regon)
                .onSuccess {
                    pendingEvent.update { ViewEvent.SetFragmentResult }
                }
                .onFailure { throwable ->
                    errorReporter.handleError(throwable)
                    // The failure is passed to the error reporter first and then shown as a
                    // message built from the throwable.
                    dialogState.update { throwable.snackbarFromThrowable() }
                }
                .exhaustive
        }
    }

    fun onFocusChanged(hasFocus: Boolean) {
        // Validation runs only on blur and on submit, not on every keystroke.
        if (!hasFocus) {
            validate()
        }
    }

    fun onTextChanged(textFieldValue: TextFieldValue) {
        // Only the text is replaced, so an earlier error stays visible until the next validate
        // call.
        inputData.update { it.copy(text = textFieldValue) }
    }
}
