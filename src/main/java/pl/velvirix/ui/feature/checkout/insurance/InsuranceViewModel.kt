/*
 * Runs the insurance selection screen for one basket product during checkout. On creation it
 * fetches the basket and reads the product's current insurance codes and payment option. It then
 * fetches the insurance offer and passes both to the interactor, which owns the selection and
 * publishes it through uiData. Product data, the loading flag, the error message, a one-shot popup
 * or result event and the interactor's data are merged into a single uiState. User actions either
 * call the interactor, whose next emission flows back into insuranceState, or emit navigation
 * commands.
 */
package pl.velvirix.ui.feature.checkout.insurance

import androidx.lifecycle.viewModelScope
import insuranceselection.toSelectedInsuranceData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.ProducerNameFormatter as ProductStringProvider
import pl.velvirix.lib_common.booleanOrFalse
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_composables.PopupMenuNavigationItem
import pl.velvirix.lib_composables.insurance.InsuranceVariantDetailsItem
import pl.velvirix.lib_interactor.insurance.InsuranceUiDataInteractor
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_service.error.ApiErrorsException
import pl.velvirix.lib_ui_common.UiEvent as GlobalMessage
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.UiEventBus
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.insurance.InsuranceProductData
import pl.velvirix.lib_ui_common.insurance.InsurancePaymentOption
import pl.velvirix.lib_ui_common.insurance.SelectedInsuranceData
import pl.velvirix.lib_ui_common.insurance.toBasketInsurance
import pl.velvirix.lib_ui_common.insurance.toInsuranceData
import pl.velvirix.lib_ui_common.snackbarFromResource
import pl.velvirix.ui.util.PopupMenuCoordinates
import app.display.PriceFormatter

class InsuranceViewModel(
    private val basketManager: BasketManager,
    private val errorReporter: ErrorHandler,
    private val productId: String,
    private val globalMessageDispatcher: UiEventBus,
    private val insuranceUiDataInteractor: InsuranceUiDataInteractor,
    private val priceFormatter: PriceFormatter,
    private val productStringProvider: ProductStringProvider,
) : NavigationViewModel() {

    /**
     * Holds the product name, photo and raw price from the basket. It stays null until a fetch
     * finds this productId in the basket.
     */
    private val insuranceDataFlow = MutableStateFlow<InsuranceProductData.ProductData?>(null)

    /**
     * Snackbar message for a failed load. It stays set until clearErrorMessage resets it or a
     * later failure replaces it.
     */
    private val errorMessage = MutableStateFlow<UIMessage?>(null)

    /**
     * Carries the show-menu, dismiss-menu or fragment-result event to the UI as the command field.
     * Each new event overwrites the previous one, and dismissPopupMenu clears it.
     */
    private val popupMenuState = MutableStateFlow<UiEvent?>(null)

    /**
     * Mirror of the interactor's uiData. It is null until the first emission, and
     * onContinueClicked depends on it being filled.
     */
    private val insuranceState = MutableStateFlow<InsuranceUiDataInteractor.InsuranceUiData?>(null)

    /**
     * Any emission from one of the five sources rebuilds the whole state. Price formatting happens
     * here, so productData stays null while insuranceDataFlow is null.
     */
    val uiState: StateFlow<InsuranceUiState> = Flows.combineLatest(
        insuranceDataFlow,
        isLoading,
        errorMessage,
        popupMenuState,
        insuranceState,
        transform = { insuranceData, loading, errorMessageLine, popupState, insuranceUiData ->
            InsuranceUiState(
                productData = insuranceData?.let {
                    // The ProductData fields come from the basket entry, not from the insurance
                    // offer.
                    InsuranceUiState.ProductData(it.name, it.photoUrl, priceFormatter.formatPrice(it.price))
                },
                items = insuranceUiData?.items,
                loading = loading,
                uiMessage = errorMessageLine,
                command = popupState,
            )
        },
    ).stateInScope(InsuranceUiState.empty)

    /**
     * Both coroutines run in viewModelScope, so the fetch and the collection end when the view
     * model is cleared.
     */
    init {
        fetchInsurance()
        viewModelScope.launch {
            insuranceUiDataInteractor.uiData.collect { insuranceState.value = it }
        }
    }

    fun clearErrorMessage() {
        errorMessage.value = null
    }

    fun openVariantDetails(item: InsuranceVariantDetailsItem) {
        emitCommand(insuranceUiDataInteractor.toDetailsDestination(item))
    }

    fun dismissPopupMenu() {
        popupMenuState.value = null
    }

    fun reloadInsurance() {
        insuranceUiDataInteractor.clearBasicVariant()
    }

    /**
     * The isSelected flag decides the direction: a selected coverage is removed and an unselected
     * one is added. The variant and its basic flag are passed along so the interactor can attach
     * the coverage to the right variant.
     */
    fun toggleExtraCoverage(extraCoverage: InsuranceVariantDetailsItem.ExtraCoverage) {
        if (extraCoverage.isSelected) {
            insuranceUiDataInteractor.removeExtraCoverage(extraCoverage.extraCoverageData, extraCoverage.variantData, extraCoverage.isBasicVariant)
        } else {
            insuranceUiDataInteractor.addExtraCoverage(extraCoverage.extraCoverageData, extraCoverage.variantData, extraCoverage.isBasicVariant)
        }
    }

    fun goBack() {
        emitCommand(NavigationCommand.BackPressed)
    }

    /**
     * The double-bang throws if the interactor has not emitted yet. A null differ flag counts as
     * false, so only a real change sends SetFragmentResult with the selection for productId.
     * Otherwise the screen simply goes back.
     */
    fun onContinueClicked() {
        val insuranceUiData = insuranceState.value!!
        if (insuranceUiData.selectedInsuranceCodesDifferFromInitial.booleanOrFalse()) {
            popupMenuState.update {
                UiEvent.SetFragmentResult(
                    selectedInsuranceData = insuranceUiData.toSelectedInsuranceData(productId),
                )
            }
        } else {
            emitCommand(NavigationCommand.BackPressed)
        }
    }

    fun closeScreen() {
        emitCommand(NavigationCommand.BackPressed)
    }

    fun openPopupMenu(coordinates: PopupMenuCoordinates?) {
        sendShowPopupMenuCommand(coordinates)
    }

    /**
     * The tag must be an InsurancePaymentOption, as set in sendShowPopupMenuCommand, or the cast
     * throws. After the option is applied, the menu is closed by replacing the event with
     * DismissPopupMenu.
     */
    fun selectPaymentOption(item: PopupMenuNavigationItem) {
        val selectedPaymentOption = item.tag as InsurancePaymentOption
        insuranceUiDataInteractor.setPaymentOption(selectedPaymentOption)
        popupMenuState.update { UiEvent.DismissPopupMenu }
    }

    fun skipInsurance() {
        emitCommand(NavigationCommand.BackPressed)
    }

    /**
     * There are four cases: a selected basic variant is cleared, a selected other variant is
     * removed, an unselected basic variant is selected and an unselected other variant is added.
     */
    fun toggleVariant(item: InsuranceVariantDetailsItem) {
        if (item.isSelected) {
            if (item.isBasicVariant) {
                insuranceUiDataInteractor.clearBasicVariant()
            } else {
                insuranceUiDataInteractor.removeOtherVariant(item.variantData)
            }
        } else if (item.isBasicVariant) {
            insuranceUiDataInteractor.selectBasicVariant(item.variantData)
        } else {
            insuranceUiDataInteractor.addOtherVariant(item.variantData)
        }
    }

    /**
     * The current loading value is read once. If a load is running, no menu is shown. The two
     * items carry their payment option as tag, which selectPaymentOption later reads back.
     */
    private fun sendShowPopupMenuCommand(coordinates: PopupMenuCoordinates?) {
        viewModelScope.launch {
            if (isLoading.first()) return@launch
            popupMenuState.update {
                UiEvent.ShowPopupMenu(
                    listOf(
                        PopupMenuNavigationItem(tag = InsurancePaymentOption.Monthly, text = resource(R.string.insurance_payment_option_monthly)),
                        PopupMenuNavigationItem(tag = InsurancePaymentOption.Single, text = resource(R.string.insurance_payment_option_single)),
                    ),
                    coordinates,
                )
            }
        }
    }

    /**
     * The basket fetch and the offer fetch are chained with map, so the offer is requested only
     * after the basket succeeds. A failure in either step reaches onFailure.
     */
    private fun fetchInsurance() {
        viewModelScope.launchWithLoading(loadingCounter) {
            basketManager.fetchBasket()
                .map { basket ->
                    val insuranceProductData = basket.toBasketInsurance(productId, productStringProvider)
                        ?.also { insuranceDataFlow.value = it.productData }
                    // When the product is missing from the basket, the codes are empty and the
                    // payment option later passed on is null.
                    val selectedInsuranceCodes = insuranceProductData?.insuranceCodes.orEmpty()
                    // Keeps the basket's current selection next to the offers response
                    basketManager.getInsurance(productId).map { response ->
                        ResponseResult.Success(Triple(selectedInsuranceCodes, response, insuranceProductData))
                    }
                }
                .fold(
                    onSuccess = { (selectedInsuranceCodes, response, insuranceProductData) ->
                        insuranceUiDataInteractor.updateSelection(
                            insuranceData = response.toInsuranceData(),
                            basketInsuranceCodes = selectedInsuranceCodes,
                            insurancePaymentOption = insuranceProductData?.paymentOption,
                        )
                    },
                    onFailure = { error ->
                        // Access denied: notify globally and leave the screen
                        if (error is ApiErrorsException && error.code == 403) {
                            // This path shows no local snackbar. Like the other error path, it
                            // still resets the interactor through updateSelection(null).
                            globalMessageDispatcher.sendEvent(GlobalMessage.SessionExpired)
                            emitCommand(NavigationCommand.BackPressed)
                        } else {
                            // Any other error is reported, and the snackbar's action calls
                            // fetchInsurance again as a retry.
                            errorReporter.handleError(error)
                            errorMessage.value = R.string.insurance_data_loading_error.snackbarFromResource({ fetchInsurance() })
                        }
                        insuranceUiDataInteractor.updateSelection(null)
                    },
                ).exhaustive
        }
    }

    /**
     * Events the UI receives through popupMenuState as the command of uiState.
     */
    sealed class UiEvent {
        data class ShowPopupMenu(val items: List<PopupMenuNavigationItem>, val menuCoordinates: PopupMenuCoordinates?) : UiEvent()
        data class SetFragmentResult(val selectedInsuranceData: SelectedInsuranceData) : UiEvent()
        data object DismissPopupMenu : UiEvent()
    }
}
