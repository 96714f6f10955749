/*
 * Loads installment settings for the given credit line ids as soon as the view model is created,
 * and turns each returned setting into an InstallmentOptionData carrying the constructor's
 * totalValue. uiState combines the loaded options with a pending command, adding to each option a
 * picture looked up in the payment methods dictionary. Clicking an option sets an OpenDetails
 * command, and clearCommand resets it to null, so the view should clear the command once it has
 * acted on it. A failed request goes to errorReporter, and the option list then stays empty.
 */
package pl.velvirix.feature.installment.options

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.DictionariesRepository
import pl.velvirix.lib_repository.PaymentsRepository
import pl.velvirix.lib_ui_common.installment.common.InstallmentOptionData
import pl.velvirix.lib_ui_common.installment.common.InstallmentRequestingFragment

class InstallmentOptionsViewModel(
    private val paymentsRepository: PaymentsRepository,
    private val errorReporter: ErrorHandler,

    private val availableCreditLinesIds: List<Int>,
    private val totalValue: Double,
    private val requestingFragment: InstallmentRequestingFragment,

    private val dictionariesRepository: DictionariesRepository
) : NavigationViewModel() {
    /**
     * This holds a one-shot command rather than a lasting selection; null means there is nothing
     * for the view to act on.
     */
    private val selectedOption = MutableStateFlow<InstallmentOptionsCommand?>(null)
    private val installmentOptions = MutableStateFlow<List<InstallmentOptionData>>(emptyList())

    internal val uiState =
            Flows.combineLatest(selectedOption, installmentOptions) { command, options ->
                val uiOptions = options.map {
                    // Payment method definitions are keyed by the option's payment type
                    val definition = dictionariesRepository.paymentMethods[it.paymentMethodType]
                    // The picture is null when the dictionary has no entry for the payment type.
                    // The source data is kept as the tag so that onOptionClick can get it back.
                    InstallmentOptionsUIState.Option(it.name, definition?.picture, it)
                }

                InstallmentOptionsUIState(uiOptions, command)
            }.stateInScope(InstallmentOptionsUIState.empty)

    init {
        // Settings load once for each view model instance, and no retry is made here.
        fetchInstallmentCalculatorSettings()
    }

    fun clearCommand() {
        selectedOption.update { null }
    }

    internal fun onOptionClick(option: InstallmentOptionsUIState.Option) {
        // The cast works because uiState always stores an InstallmentOptionData as the tag; an
        // Option built with a different tag would throw ClassCastException.
        selectedOption.update { InstallmentOptionsCommand.OpenDetails(option.tag as InstallmentOptionData, requestingFragment) }
    }

    private fun fetchInstallmentCalculatorSettings() {
        viewModelScope.launch {
            when (val result = paymentsRepository.getSettings(availableCreditLinesIds)) {
                is ResponseResult.Success -> {
                    try {
                        // A null result becomes an empty list. installmentOptions is assigned only
                        // after the whole map finishes, so an exception during mapping leaves the
                        // previous list in place.
                        installmentOptions.value = result.value.orEmpty().map {
                            InstallmentOptionData(
                                    name = it.title,
                                    totalValue = totalValue,
                                    annualInterestRateDescription = it.annualInterestRateText,
                                    furtherStepsText = it.furtherStepsText,
                                    selfDepositAvailable = it.selfDepositAvailable,
                                    defaultInstallmentCount = it.defaultInstallmentCount,
                                    minValue = it.minValue,
                                    maxValue = it.maxValue,
                                    minimumInstallmentNumber = it.minimumInstallmentNumber,
                                    maximumInstallmentNumber = it.maximumInstallmentNumber,
                                    percentages = it.percentages,
                                    paymentMethodType = it.paymentMethodId
                            )
                        }
                    } catch (exception: Exception) {
                        errorReporter.handleError(exception)
                    }
                }
                is ResponseResult.Failure -> {
                    try {
                        errorReporter.handleError(result.exception)
                    } catch (exception: Exception) {
                        // An exception thrown while the failure is being reported goes to the same
                        // handler a second time.
                        errorReporter.handleError(exception)
                    }
                }
            }.exhaustive
        }
    }

    sealed class InstallmentOptionsCommand {
        data class OpenDetails(
                val installmentOptionData: InstallmentOptionData,
                val requestingFragment: InstallmentRequestingFragment
        ) : InstallmentOptionsCommand()
    }
}
