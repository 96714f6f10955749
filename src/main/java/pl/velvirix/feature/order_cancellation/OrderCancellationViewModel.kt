/*
 * Drives the order cancellation screen by keeping each piece of screen data in its own
 * MutableStateFlow and combining them into one OrderCancellationUiState stream. On creation it
 * loads the cancellation reasons and appends otherReason to them. The user then picks a reason,
 * may type text, and confirms. Confirming sends the final reason to cancelOrder. On success it
 * posts a command carrying orderNumber. On failure it reports the error and sets a snackbar
 * message, which the UI later clears with clearUiMessage.
 */
package pl.velvirix.feature.order_cancellation

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.error.ErrorReporter
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.zip
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_repository.OrdersRepository
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.snackbarFromThrowable

class OrderCancellationViewModel(
    private val orderId: String,
    private val otherReason: String,
    private val errorReporter: ErrorReporter,
    private val ordersRepository: OrdersRepository,
    private val orderNumber: String
) : NavigationViewModel() {

    private val uiMessage = MutableStateFlow<UIMessage?>(null)
    private val command = MutableStateFlow<OrderCancellationCommand?>(null)
    /**
     * Null until a fetch succeeds; uiState maps null to an empty list, so a failed load shows no
     * rows.
     */
    private val reasons = MutableStateFlow<List<String>?>(null)
    /**
     * Holds the reason text, not a Reason, and rows match it by string equality, so duplicate
     * reason strings would all show as selected.
     */
    private val selectedReason = MutableStateFlow<String?>(null)
    private val textFieldValue = MutableStateFlow(TextFieldValue())

    /**
     * Any change to one source flow rebuilds the whole state. showInput is true only when the
     * selected text equals otherReason, e.g. when the appended last row is picked.
     */
    val uiState = Flows.combineLatest(
        isLoading,
        uiMessage,
        command,
        reasons,
        selectedReason,
        textFieldValue
    ) { loading, uiMessage, command, reasons, selectedReason, textFieldValue ->
        OrderCancellationUiState(
            reasons = reasons.orEmpty().map { Reason(it, it == selectedReason) },
            uiMessage = uiMessage,
            loading = loading,
            command = command,
            showInput = selectedReason == otherReason,
            textFieldValue = textFieldValue
        )
    }.stateInScope(OrderCancellationUiState.EMPTY)

    init {
        // Runs once per instance; after a failure, the only later load comes from the snackbar's
        // retry action.
        fetchReasons()
    }

    fun clearCommand() {
        // Resetting to null stops a collector that reads the state again from acting on the same
        // command twice.
        command.update { null }
    }

    fun clearUiMessage() {
        uiMessage.value = null
    }

    fun onConfirmOrderCancellationButtonClick() = viewModelScope.launchWithLoading(loadingCounter) {
        // Both values are read once, at click time, so edits made while the request runs do not
        // change what is sent.
        selectedReason.firstAsResult().zip(textFieldValue.firstAsResult())
            .map { (reason, textFieldValue) ->
                // The "other" reason is replaced by the typed text unless that text is empty
                val finalReason = if (reason == otherReason) {
                    // Whitespace-only text is not empty, so it is sent instead of otherReason.
                    textFieldValue.text.takeIf { it.isNotEmpty() } ?: otherReason
                } else reason
                // If no reason was ever selected, the null becomes an empty string and is still
                // sent.
                ordersRepository.cancelOrder(orderId, finalReason.orEmpty())
            }
            .fold(
                onSuccess = {
                    command.update { OrderCancellationCommand.SetFragmentResultAndOpenOrderCancelled(orderNumber) }
                },
                onFailure = { exception ->
                    errorReporter.report(exception, emptyList())
                    uiMessage.value = exception.snackbarFromThrowable()
                }
            ).exhaustive
    }

    fun onReasonSelected(reason: Reason) {
        // Only the text is kept; the passed row's isSelected is ignored and recomputed in uiState.
        selectedReason.value = reason.reason
    }

    fun onTextFieldValueChanged(textFieldValue: TextFieldValue) {
        this.textFieldValue.value = textFieldValue
    }

    /**
     * On success, the server list gets otherReason appended last, e.g. [A, B] becomes [A, B,
     * otherReason]. On failure, the snackbar action calls this method again to start a fresh load.
     */
    private fun fetchReasons(): Job = viewModelScope.launchWithLoading(loadingCounter) {
        ordersRepository
            .getOrderCancellationReasons()
            .fold(
                onSuccess = { reasons.value = it.reasons + otherReason },
                onFailure = {
                    errorReporter.report(it, emptyList())
                    uiMessage.value = it.snackbarFromThrowable(
                        action = { fetchReasons() }
                    )
                },
            ).exhaustive
    }


    /**
     * One-shot instructions for the hosting screen; each stays in the command flow until
     * clearCommand resets it.
     */
    interface OrderCancellationCommand {
        data class SetFragmentResultAndOpenOrderCancelled(val orderNumber: String) : OrderCancellationCommand
    }

    /**
     * One display row; isSelected is derived in uiState and never stored.
     */
    data class Reason(
        val reason: String,
        val isSelected: Boolean
    )
}
