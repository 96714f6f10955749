/*
 * Drives a checkout bank-selection screen. The chosen bank channel, a pending message and a
 * pending one-shot event each sit in their own state flow, and these are combined with the loading
 * flag into one UI state. The selection starts from the checkout manager's current channel. On
 * confirm, the screen either hands the channel back to the caller as an event, or saves it through
 * the checkout manager and goes back, turning failures into a snackbar message. Callers clear
 * messages and events once they have been consumed.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.select_bank

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_manager.CheckoutManager
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_repository.DictionariesRepository
import pl.velvirix.lib_service.model.BankChannel
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.snackbarFromThrowable

class SelectBankViewModel(
    private val isChangingPaymentMethod: Boolean,
    private val dictionariesRepository: DictionariesRepository,
    private val checkoutManager: CheckoutManager,
    private val errorReporter: ErrorHandler
) : NavigationViewModel() {

    sealed class Event {

        data class SetResultAndNavigateBack(val bankChannel: BankChannel) : Event()
    }

    private val selectedChannelFlow =
        MutableStateFlow<BankChannel?>(null)

    private val stateFlow =
        MutableStateFlow<UIMessage?>(null)

    private val eventFlow =
        MutableStateFlow<Event?>(null)

    /**
     * The bank list is read from the repository whenever any input flow emits, so a change to that
     * list shows up only on the next emission.
     */
    val uiState: StateFlow<SelectBankUiState> = Flows
        .combineLatest(
            selectedChannelFlow,
            stateFlow,
            eventFlow,
            isLoading
        ) { bankChannel, state, event, isLoading ->
            SelectBankUiState(
                bankChannels = dictionariesRepository.bankChannels,
                selectedBankChannel = bankChannel,
                uiMessage = state,
                command = event,
                loading = isLoading
            )
        }
        .stateInScope(SelectBankUiState.EMPTY)

    init {
        viewModelScope.launch {
            // first() suspends until the manager emits once, and the update replaces whatever the
            // user picked before that.
            selectedChannelFlow.update { checkoutManager.selectedBankChannelFlow.first() }
        }
    }

    fun clearEvent() = eventFlow.update { null }

    fun clearState() = stateFlow.update { null }

    fun selectBankChannel(bankChannel: BankChannel) = selectedChannelFlow.update { bankChannel }

    fun onReadyClick() {
        if (isChangingPaymentMethod) {
            // With no channel selected, confirming does nothing.
            selectedChannelFlow.value?.let { bank ->
                eventFlow.update { old -> Event.SetResultAndNavigateBack(bankChannel = bank) }
            }
        } else {
            viewModelScope.launchWithLoading(loadingCounter) {
                // The selection is read when the coroutine runs, not when the click happens; if it
                // is null, the manager is never called.
                val channel = selectedChannelFlow.value ?: return@launchWithLoading
                when (val result = checkoutManager.selectBankChannel(channel)) {
                    is ResponseResult.Success -> {
                        try {
                            // A failure to emit navigation is reported the same way as a failed
                            // save.
                            emitCommand(NavigationCommand.BackPressed)
                        } catch (e: Exception) {
                            reportError(e)
                        }
                    }
                    is ResponseResult.Failure -> {
                        try {
                            reportError(result.exception)
                        } catch (e: Exception) {
                            reportError(e)
                        }
                    }
                }.exhaustive
            }
        }
    }

    fun onBackClick() {
        emitCommand(NavigationCommand.BackPressed)
    }

    /**
     * Forwards the error and replaces any pending message, so only the latest snackbar stays until
     * clearState is called.
     */
    private fun reportError(error: Throwable) {
        errorReporter.handleError(error)
        stateFlow.update { old -> error.snackbarFromThrowable() }
    }
}
