/*
 * Loads the payment methods allowed for one order when the view model is created. The selection,
 * bank channel, message and command each live in their own mutable flow, and these are combined
 * into a single screen state. The screen calls selectPaymentMethod and selectBankChannel, then
 * confirmSelection, which places a result command in that state. The message and command stay in
 * the state until clearUiMessage or clearCommand is called, so the screen must clear them after
 * handling them.
 */
package pl.velvirix.ui.feature.checkout.change_payment_method

import androidx.lifecycle.viewModelScope
import app.display.PriceFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_repository.DictionariesRepository
import pl.velvirix.lib_repository.OrdersRepository
import pl.velvirix.lib_service.model.BankChannel
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_service.model.PaymentMethodsForOrder
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.ui.feature.checkout.CheckoutRoutes
import pl.velvirix.ui.feature.checkout.items.PaymentOption

class ChangePaymentMethodViewModel(
    orderId: String,
    private val ordersRepository: OrdersRepository,
    private val dictionariesRepository: DictionariesRepository,
    private val priceFormatter: PriceFormatter,
    private val errorReporter: ErrorHandler
) : NavigationViewModel() {

    /**
     * Only confirmSelection creates this command. It carries the chosen method type and the bank
     * channel back to the caller.
     */
    sealed class ChangePaymentMethodCommand {
        data class SetResultAndNavigateBack(val result: ChangePaymentMethodResultData) : ChangePaymentMethodCommand()
    }

    /**
     * Stays null until the load succeeds. While it is null, the option list is empty.
     */
    private val paymentMethodsState = MutableStateFlow<PaymentMethodsForOrder?>(null)

    /**
     * Null means no method has been picked yet. In that case the footer is disabled and
     * confirmSelection does nothing.
     */
    private val selectedTypeState = MutableStateFlow<PaymentMethodType?>(null)

    /**
     * Kept apart from the selected type. A channel picked earlier survives a switch to another
     * method and is still sent in the result.
     */
    private val selectedBankChannelState = MutableStateFlow<BankChannel?>(null)

    private val uiMessageState = MutableStateFlow<UIMessage?>(null)

    private val commandState = MutableStateFlow<ChangePaymentMethodCommand?>(null)

    /**
     * The whole state is rebuilt from the latest value of all six flows. The display name and
     * picture of each option come from the dictionary, keyed by method id. A missing entry gives
     * an empty name and a null icon.
     */
    val uiState: StateFlow<ChangePaymentMethodUIState> =
        Flows.combineLatest(
            paymentMethodsState,
            selectedTypeState,
            selectedBankChannelState,
            isLoading,
            uiMessageState,
            commandState
        ) { paymentMethods, selectedType, selectedBankChannel, isLoading, uiMessage, command ->
            ChangePaymentMethodUIState(
                paymentItems = (paymentMethods?.allowedPaymentMethods ?: emptyList()).map { paymentMethod ->
                    val definition = dictionariesRepository.paymentMethods[paymentMethod.paymentMethodId]
                    // For example, if Transfer is selected, only the Transfer row gets selected =
                    // true and may show its description.
                    val isSelected = selectedType == paymentMethod.paymentMethodId
                    // Only the selected method shows its description, and only when it is not blank
                    val description = if (isSelected) {
                        paymentMethod.description.takeUnless { it.isNullOrBlank() }
                    } else {
                        null
                    }
                    // Only Transfer becomes a BankTransfer row, which also shows the chosen bank
                    // channel. Every other type becomes a Simple row. Each row's tag holds its
                    // type so that selectPaymentMethod can read the type back.
                    when (paymentMethod.paymentMethodId) {
                        PaymentMethodType.Transfer -> PaymentOption.BankTransfer(
                            name = definition?.name ?: "",
                            icon = definition?.picture,
                            cost = priceFormatter.formatPrice(paymentMethod.cost),
                            description = description,
                            selected = isSelected,
                            disabled = false,
                            tag = PaymentMethodType.Transfer,
                            selectedBankChannel = selectedBankChannel
                        )
                        else -> PaymentOption.Simple(
                            name = definition?.name ?: "",
                            icon = definition?.picture,
                            cost = priceFormatter.formatPrice(paymentMethod.cost),
                            description = description,
                            selected = isSelected,
                            disabled = false,
                            tag = paymentMethod.paymentMethodId,
                            testTag = if (paymentMethod.paymentMethodId == PaymentMethodType.CashOnDelivery) {
                                "payment_on_delivery"
                            } else {
                                // Only the cash-on-delivery row gets a test tag.
                                null
                            }
                        )
                    }
                }.toList(),
                isFooterDisabled = selectedType == null,
                loading = isLoading,
                uiMessage = uiMessage,
                command = command
            )
        }.stateInScope(ChangePaymentMethodUIState.EMPTY)

    /**
     * Runs once per view model. A failure result is reported and shown as a snackbar. If reporting
     * or building that message throws, the new exception is reported and shown instead.
     */
    init {
        viewModelScope.launch {
            when (val result = ordersRepository.getPaymentMethodsForOrder(orderId = orderId)) {
                is ResponseResult.Failure -> try {
                    val throwable = result.exception
                    errorReporter.handleError(throwable = throwable)
                    uiMessageState.update { throwable.snackbarFromThrowable() }
                } catch (e: Exception) {
                    errorReporter.handleError(throwable = e)
                    uiMessageState.update { e.snackbarFromThrowable() }
                }
                is ResponseResult.Success -> try {
                    // Storing the result makes uiState rebuild the option list.
                    paymentMethodsState.update { result.value }
                } catch (e: Exception) {
                    errorReporter.handleError(throwable = e)
                    uiMessageState.update { e.snackbarFromThrowable() }
                }
            }.exhaustive
        }
    }

    /**
     * The screen calls this after acting on the command, so the command is not handled twice.
     */
    fun clearCommand() {
        commandState.update { null }
    }

    fun clearUiMessage() {
        uiMessageState.update { null }
    }

    /**
     * Returns null and emits nothing when no type is selected. The bank channel is attached
     * whatever the type.
     */
    fun confirmSelection() =
        selectedTypeState.value?.let { paymentMethodType ->
            commandState.update {
                ChangePaymentMethodCommand.SetResultAndNavigateBack(
                    ChangePaymentMethodResultData(
                        paymentMethodType = paymentMethodType,
                        bankChannel = selectedBankChannelState.value
                    )
                )
            }
        }

    fun selectBankChannel(bankChannel: BankChannel) {
        selectedBankChannelState.update { bankChannel }
    }

    fun selectPaymentMethod(paymentItem: PaymentOption) {
        // The cast holds for rows built by uiState, because every tag set there is a
        // PaymentMethodType. An option with any other kind of tag throws ClassCastException here.
        val paymentMethodType = paymentItem.tag as PaymentMethodType
        selectedTypeState.update { paymentMethodType }
    }

    /**
     * Navigation goes through emitCommand, not commandState, with a flag marking that the payment
     * method is being changed.
     */
    fun onSelectBankClick() {
        emitCommand(
            CheckoutRoutes.openSelectBank(
                isChangingPaymentMethod = true
            ).toNavArgs()
        )
    }
}
