/*
 * Drives the checkout shipment-and-payment screen by turning clicks into calls on checkoutManager,
 * recipientsDataRepository and navigator. Each result then ends in navigation, a section change or
 * a snackbar message. The screen's data is kept in private MutableStateFlows: uiState,
 * dialogState, addressState and errorState. Coroutine handlers launch in viewModelScope and branch
 * on a ResponseResult. Every failure, including one thrown while a result is handled, goes to
 * errorHandler, and some handlers also put a snackbar into errorState until clearError resets it.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.NavigationRoutes
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.model.CheckoutSection
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResponseResults
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.launchWithLoadingWithDefaults
import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_repository.CheckoutRepository
import pl.velvirix.lib_repository.InvoiceProfilesRepository
import pl.velvirix.lib_service.model.CheckoutAddressResponse
import pl.velvirix.lib_service.model.ShipmentGroupType
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.checkout.common.RecipientType
import pl.velvirix.lib_ui_common.default_data.DefaultDataRequestingFragment
import pl.velvirix.lib_ui_common.default_data.DefaultDataType
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.ui.feature.checkout.CheckoutNavigationRoutes
import pl.velvirix.ui.feature.checkout.composables.ShipmentDetailsItem
import pl.velvirix.ui.feature.checkout.shipment_and_payment.composables.AddressDetailsItem
import pl.velvirix.ui.feature.default_data.dialogs.DefaultDataRoute

class ShipmentAndPaymentViewModel(
    private val checkoutRepository: CheckoutRepository,
    private val invoiceProfilesRepository: InvoiceProfilesRepository,
    private val analyticsEvents: AnalyticsEvents,
    private val transform: (Any?, Any?) -> Any?
) : NavigationViewModel() {

    /**
     * The initial state is Loading.
     */
    private val uiState =
        MutableStateFlow<ShipmentAndPaymentUIState>(ShipmentAndPaymentUIState.Loading)

    /**
     * Starts as null.
     */
    private val dialogState = MutableStateFlow<Dialog?>(null)

    private val addressState = MutableStateFlow<CheckoutAddressResponse?>(null)

    /**
     * Holds the snackbar built from the last reported failure; failure branches set it and
     * clearError sets it back to null.
     */
    private val errorState = MutableStateFlow<UIMessage?>(null)

    val events: Flow<ViewEvent>

    fun onRecipientClick(recipientType: RecipientType) {
        // Runs through launchWithLoadingWithDefaults with loadingState, while onAccountNumberSet
        // uses a plain launch.
        viewModelScope.launchWithLoadingWithDefaults(loadingState) {
            // The Error branch reports the returned throwable, and the catch blocks report
            // anything thrown by that reporting or by the Success branch in the same way.
            when (val result = checkoutManager.setRecipientType(recipientType)) {
                // A failure while handling the result is reported like the result's own error.
                is ResponseResult.Error -> try {
                    errorHandler.handle(result.throwable)
                    errorState.update { snackbarFromThrowable(result.throwable) }
                } catch (e: Exception) {
                    errorHandler.handle(e)
                    errorState.update { snackbarFromThrowable(e) }
                }
                is ResponseResult.Success -> try {
                    // The data is read and then dropped, so a successful recipient change causes
                    // no further action here.
                    result.data
                    Unit
                } catch (e: Exception) {
                    errorHandler.handle(e)
                    errorState.update { snackbarFromThrowable(e) }
                }
            }.exhaustive
        }
    }

    fun onBuyingAsClick() {
        // Moves the checkout on to the BuyingAs section.
        advanceSection(CheckoutSection.BuyingAs)
    }

    /**
     * Uses only the item's dataId to open the recipients' default data.
     */
    fun onAddressDetailsClick(item: AddressDetailsItem) = openRecipientsDefaultData(item.dataId)

    fun onAccountNumberSet() {
        viewModelScope.launch {
            // After the account number is set, the checkout is refreshed; only a failure has a
            // visible effect, as a snackbar.
            when (val result = checkoutManager.refreshCheckout()) {
                is ResponseResult.Error -> try {
                    errorHandler.handle(result.throwable)
                    errorState.update { snackbarFromThrowable(result.throwable) }
                } catch (e: Exception) {
                    errorHandler.handle(e)
                    errorState.update { snackbarFromThrowable(e) }
                }
                is ResponseResult.Success -> try {
                    result.data
                    Unit
                } catch (e: Exception) {
                    errorHandler.handle(e)
                    errorState.update { snackbarFromThrowable(e) }
                }
            }.exhaustive
        }
    }

    fun onShipmentDetailsClick(item: ShipmentDetailsItem) {
        // The cast requires detailsType to be ShipmentDetailsItem.Type.Data; any other subtype
        // throws here, outside any try block.
        openAppropriateShipmentDetailsChooser(
            item.groupType,
            (item.detailsType as ShipmentDetailsItem.Type.Data).data
        )
    }

    fun onShipmentTypeClick(item: ShipmentDetailsItem) {
        // Passes null in place of the current details, unlike onShipmentDetailsClick.
        openAppropriateShipmentDetailsChooser(item.groupType, null)
    }

    fun onChooseOtherDeliveryDayClick() {
        viewModelScope.launch {
            // Takes the first emission of each flow and zips the two results into one
            // ResponseResult, so the Success branch receives a pair.
            val result = ResponseResults.zip(
                checkoutManager.deliveryPointsFlow.firstAsResult(),
                checkoutManager.shipmentGroupFlow.firstAsResult()
            )
            when (result) {
                is ResponseResult.Error -> try {
                    // Failures here go only to errorHandler; errorState is not set, so no snackbar
                    // appears.
                    errorHandler.handle(result.throwable)
                } catch (e: Exception) {
                    errorHandler.handle(e)
                }
                is ResponseResult.Success -> try {
                    val (details, shipmentGroup) = result.data
                    navigateTo(
                        CheckoutNavigationRoutes.openDeliveryDays(
                            postCode = details?.deliveryAddress?.postCode2?.let { postCode ->
                                navigator.formatPostCode(postCode)
                            } ?: "",
                            groupType = shipmentGroup.orDefault(ShipmentGroupType.Unknown)
                        ).toNavArgs()
                    )
                } catch (e: Exception) {
                    errorHandler.handle(e)
                }
            }.exhaustive
        }
    }

    fun onRecipientsDetailsAddClick() {
        viewModelScope.launch {
            // Zips the first emissions of the recipients data, the shipment group and the cutoff
            // flow into one result.
            val result = ResponseResults.zip3(
                recipientsDataRepository.getRecipientsData().firstAsResult(),
                checkoutManager.shipmentGroupFlow.firstAsResult(),
                checkoutManager.cutoffFlow.firstAsResult()
            )
            when (result) {
                is ResponseResult.Error -> try {
                    errorHandler.handle(result.throwable)
                } catch (e: Exception) {
                    errorHandler.handle(e)
                }
                is ResponseResult.Success -> try {
                    // The third value, taken from cutoffFlow, is destructured under the name
                    // recipientType and compared with RecipientType below.
                    val (data, groupType, recipientType) = result.data
                    // With no saved recipients data, the user goes straight to the edit form for a
                    // new entry.
                    if (data.isEmpty()) {
                        navigateTo(
                            NavigationRoutes.editDefaultData(
                                DefaultDataRoute.EditData(
                                    DefaultDataType.RecipientsData(groupType),
                                    DefaultDataRequestingFragment.Checkout(
                                        recipientType == RecipientType.PrivateConsumer,
                                        groupType.orDefault(ShipmentGroupType.Unknown),
                                        null,
                                        emptyList()
                                    )
                                ),
                                null,
                                false
                            ).toNavArgs()
                        )
                    } else {
                        // When recipients data already exists, no navigation happens and showError
                        // is called with null.
                        showError(null)
                    }
                } catch (e: Exception) {
                    errorHandler.handle(e)
                }
            }.exhaustive
        }
    }

    fun onRecipientDetailsClick() {
        // Moves the checkout on to the RecipientDetails section.
        advanceSection(CheckoutSection.RecipientDetails)
    }

    fun clearError() {
        // Sets the error state back to null, so the last snackbar message is no longer held.
        errorState.value = null
    }
}
