/*
 * Computes the installment details screen state from one fixed installment option plus user input.
 * Six MutableStateFlows are combined so that any change rebuilds the whole
 * InstallmentDetailsUIState: three expand toggles, the two text inputs and a pending action. Each
 * rebuild derives the deposit, installment count and per-installment price from the option data
 * again. Public methods only write to those flows; the UI reads uiState, acts on command and then
 * calls clearAction.
 */
package pl.velvirix.feature.installment.details

import androidx.compose.ui.text.input.TextFieldValue
import app.display.PriceFormatter
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.installment.R
import pl.velvirix.lib_common.doubleOrZero
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_repository.DictionariesRepository
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.installment.common.InstallmentOptionData
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.util.toAnnotatedString

class InstallmentDetailsViewModel(
    private val installmentOptionData: InstallmentOptionData,
    private val priceFormatter: PriceFormatter,
    private val dictionariesRepository: DictionariesRepository,
) : NavigationViewModel() {
    /**
     * Shown as calculateInstallmentExpanded in the UI state and flipped by toggleInfoExpanded.
     */
    private val infoExpandedState = MutableStateFlow(false)
    /**
     * Starts at 0, so without typing the whole total is spread over the installments.
     */
    private val selfDepositState = MutableStateFlow(InputData(0.toAnnotatedString()))
    /**
     * Starts from defaultInstallmentCount as given. It is clamped only when read in uiState.
     */
    private val installmentAmountState =
        MutableStateFlow(
            InputData(
                text = installmentOptionData.defaultInstallmentCount.toAnnotatedString()
            )
        )
    /**
     * Flipped by toggleCalculateInstallmentExpanded and shown as the expanded flag of
     * annualInterestRateAdditionalInfo.
     */
    private val calculateExpandedState = MutableStateFlow(false)
    /**
     * Expanded flag of the further-steps section; it has no visible effect while furtherStepsText
     * is null.
     */
    private val descriptionExpandedState = MutableStateFlow(false)
    /**
     * Holds at most one pending action. A StateFlow skips an update equal to its current value, so
     * an identical action, such as the same link, is seen again only after clearAction has reset
     * it to null.
     */
    private val actionState = MutableStateFlow<UiAction?>(null)

    /**
     * EMPTY is the value before the first combined emission; every later emission recomputes all
     * derived amounts.
     */
    val uiState: StateFlow<InstallmentDetailsUIState> =
        Flows.combineLatest(
            infoExpandedState,
            selfDepositState,
            installmentAmountState,
            calculateExpandedState,
            descriptionExpandedState,
            actionState,
        ) {
                // Parameter order must match the flow order above; swapping two of the Boolean
                // parameters would silently cross the toggles.
                infoExpanded,
                selfDeposit,
                installmentAmountInput,
                calculateExpanded,
                descriptionExpanded,
                action,
            ->
            val selfDepositValue =
                (
                    selfDeposit.text.text.toDoubleOrNull().doubleOrZero().coerceIn(
                        0.0..installmentOptionData.totalValue
                    )
                )

            // Text that does not parse as an Int falls back to minimumInstallmentNumber, and the
            // result is clamped. With bounds 3..24, "30" gives 24 and "abc" gives 3. coerceIn
            // throws if the minimum exceeds the maximum.
            val selectedInstallments =
                (
                    installmentAmountInput.text.text.toIntOrNull()
                        .orDefault(installmentOptionData.minimumInstallmentNumber)
                        .coerceIn(
                            installmentOptionData.minimumInstallmentNumber..installmentOptionData.maximumInstallmentNumber
                        )
                )

            // selfDepositValue was clamped to 0..totalValue, so this stays between 0 and the
            // total. With a total of 1000, a typed 1500 counts as 1000 and leaves 0, while the
            // field still shows 1500. A negative totalValue makes that range empty and coerceIn
            // throws.
            val remainingValue = installmentOptionData.totalValue - selfDepositValue

            // Example: total 1000 and deposit 200 leave 800, which over 10 installments is 80
            // each. With percentages[9] = 5, the interest term below adds 5 × 8 = 40, so 120 is
            // shown. A missing rate adds nothing.
            val installmentUnitCost =
                remainingValue.div(selectedInstallments.toFloat())

            // The input fields pass through the raw typed state, while installmentAmount and the
            // prices use the clamped values.
            InstallmentDetailsUIState(
                selectedOptionName = installmentOptionData.name,
                selectedOptionIcon =
                    dictionariesRepository.paymentMethods[
                        installmentOptionData.paymentMethodType
                    ]?.picture,
                calculateInstallmentExpanded = infoExpanded,
                selfDepositAvailable = installmentOptionData.selfDepositAvailable,
                selfDepositInputData = selfDeposit,
                totalValueText =
                    priceFormatter.formatPrice(
                        installmentOptionData.totalValue
                    ),
                totalValue = installmentOptionData.totalValue,
                installmentAmount = selectedInstallments,
                minimumInstallmentNumber = installmentOptionData.minimumInstallmentNumber,
                maximumInstallmentNumber = installmentOptionData.maximumInstallmentNumber,
                installmentValue =
                    priceFormatter.formatPrice(
                        // The rate for the selected number of installments is a percentage of the remaining amount
                        price =
                            installmentUnitCost +
                                (
                                    installmentOptionData.percentages.getOrNull(selectedInstallments - 1)
                                        .doubleOrZero() * (remainingValue / 100f)
                                ),
                    ),
                installmentAmountInputData = installmentAmountInput,
                annualInterestRateAdditionalInfo =
                    InstallmentDetailsUIState.AdditionalInfo(
                        title = resource(R.string.installment_details_annual_interest_rate_title),
                        expanded = calculateExpanded,
                        description = installmentOptionData.annualInterestRateDescription,
                    ),
                furtherStepsAdditionalInfo =
                    installmentOptionData.furtherStepsText?.let {
                        // Built only when furtherStepsText is non-null; otherwise the whole
                        // section is null.
                        InstallmentDetailsUIState.AdditionalInfo(
                            title = resource(R.string.installment_details_further_steps_title),
                            expanded = descriptionExpanded,
                            description = it,
                        )
                    },
                command = action,
            )
        }.stateInScope(
            InstallmentDetailsUIState.EMPTY,
        )

    /**
     * The UI calls this after handling command, so that the next action registers as a change.
     */
    fun clearAction() {
        actionState.update {
            null
        }
    }

    /**
     * Flips the annual-rate section's expanded flag.
     */
    fun toggleCalculateInstallmentExpanded() {
        calculateExpandedState.update {
            !it
        }
    }

    /**
     * Flips calculateInstallmentExpanded in the UI state.
     */
    fun toggleInfoExpanded() {
        infoExpandedState.update {
            !it
        }
    }

    /**
     * Replaces any pending action with a request to open uri.
     */
    fun openDescriptionLink(uri: String) {
        actionState.update {
            UiAction.OpenDescriptionLink(uri)
        }
    }

    /**
     * Replaces any pending action with a close request carrying the option's payment method type.
     */
    fun closeWithPaymentMethod() {
        actionState.update {
            UiAction.SetFragmentResultAndClose(
                installmentPaymentMethodType = installmentOptionData.paymentMethodType,
            )
        }
    }

    fun toggleDescriptionExpanded() {
        descriptionExpandedState.update {
            !it
        }
    }

    /**
     * Rounds the value to the nearest Int (4.5 becomes 5) and stores it as text, keeping the other
     * InputData fields. Range clamping happens only in uiState.
     */
    fun setInstallmentAmount(amount: Float) {
        installmentAmountState.update { previousState ->
            previousState.copy(
                text =
                    amount
                        .roundToInt()
                        .toAnnotatedString()
            )
        }
    }

    /**
     * Stores the field value and sets the second InputData field to null, whereas
     * setInstallmentAmount keeps that field from the previous state.
     */
    fun setInstallmentAmountText(text: TextFieldValue) {
        installmentAmountState.update {
            it.copy(text, null)
        }
    }

    /**
     * Text is kept as typed; parsing and clamping to the total happen only in uiState.
     */
    fun setSelfDepositText(text: TextFieldValue) {
        selfDepositState.update {
            it.copy(text, null)
        }
    }

    /**
     * Sealed, so a consumer's when over command can cover both actions exhaustively.
     */
    sealed class UiAction {
        data class SetFragmentResultAndClose(
            val installmentPaymentMethodType: PaymentMethodType,
        ) : UiAction()

        data class OpenDescriptionLink(
            val link: String,
        ) : UiAction()
    }
}
