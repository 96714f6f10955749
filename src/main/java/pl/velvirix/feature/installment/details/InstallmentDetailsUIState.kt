/*
 * Holds one immutable snapshot of the installment details screen. It covers the chosen option's
 * name and icon, and the total and per-installment amounts as display strings. It also carries the
 * raw self-deposit and installment-count inputs, the clamped count with its bounds, the
 * collapsible info sections and a pending UI action. The view model rebuilds it from its flows,
 * and EMPTY serves until the first build.
 */
package pl.velvirix.feature.installment.details

import pl.velvirix.feature.installment.details.InstallmentDetailsViewModel.UiAction
import pl.velvirix.lib_service.model.Picture
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.emptyDeferrableString

/**
 * Input fields keep text exactly as typed, while installmentAmount holds the count after clamping
 * to minimum..maximum. totalValue is the raw amount and totalValueText its formatted form.
 * furtherStepsAdditionalInfo is null when the option has no further-steps text, and command
 * carries a pending action until it is cleared.
 */
data class InstallmentDetailsUIState(
    val selectedOptionName: String,
    val selectedOptionIcon: Picture?,
    val calculateInstallmentExpanded: Boolean,
    val totalValueText: DeferrableString,
    val totalValue: Double,
    val selfDepositAvailable: Boolean,
    val selfDepositInputData: InputData,
    val installmentAmountInputData: InputData,
    val installmentAmount: Int,
    val minimumInstallmentNumber: Int,
    val maximumInstallmentNumber: Int,
    val installmentValue: DeferrableString,
    val annualInterestRateAdditionalInfo: AdditionalInfo,
    val furtherStepsAdditionalInfo: AdditionalInfo?,
    val command: UiAction?,
) {
    /**
     * One collapsible info section; expanded comes from a toggle flow in the view model, and
     * description is plain text.
     */
    data class AdditionalInfo(
        val title: DeferrableString,
        val expanded: Boolean,
        val description: String,
    )

    companion object {
        /**
         * Zero bounds, empty strings and a null further-steps section stand for a screen with no
         * option data applied yet.
         */
        val EMPTY =
            InstallmentDetailsUIState(
                selectedOptionName = "",
                selectedOptionIcon = null,
                calculateInstallmentExpanded = false,
                totalValueText = emptyDeferrableString(),
                totalValue = 0.0,
                selfDepositAvailable = false,
                selfDepositInputData = InputData(),
                installmentAmountInputData = InputData(),
                installmentAmount = 0,
                minimumInstallmentNumber = 0,
                maximumInstallmentNumber = 0,
                installmentValue = emptyDeferrableString(),
                annualInterestRateAdditionalInfo =
                    AdditionalInfo(
                        emptyDeferrableString(),
                        false,
                        "",
                    ),
                furtherStepsAdditionalInfo = null,
                command = null,
            )
    }
}
