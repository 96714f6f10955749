/*
 * Coordinates the checkout shipment-and-payment step: picking a shipper, choosing or removing a
 * pickup department, showing a department's opening hours, and logging analytics. Each action
 * reads the current shipment once from checkoutManager.shipmentFlow or delegates a change to
 * checkoutManager, wrapped in the shared loadingCounter. Shipper selection also drives
 * shipmentLoadingState, paymentState and errorState so the UI can show progress and offer a retry.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import analytics.ScreenEvent
import androidx.lifecycle.viewModelScope
import extensions.newLine
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.model.AnalyticsScreenName
import pl.velvirix.lib_analytics.model.CheckoutSection
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.launchWithLoadingWithDefaults
import pl.velvirix.lib_manager.CheckoutManager
import pl.velvirix.lib_navigation.Destination
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_repository.CheckoutRepository
import pl.velvirix.lib_repository.InvoiceProfilesRepository
import pl.velvirix.lib_ui_common.snackbarFromThrowableWithDefaults
import pl.velvirix.ui.feature.checkout.composables.ShipmentDetailsItem
import pl.velvirix.ui.feature.checkout.shipment_and_payment.composables.ShippersItem
import pl.velvirix.lib_ui_common.checkout.BlikPaymentView

class ShipmentAndPaymentViewModel(
    private val checkoutManager: CheckoutManager,
    private val checkoutRepository: CheckoutRepository,
    private val invoiceProfilesRepository: InvoiceProfilesRepository,
    private val analyticsEvents: AnalyticsEvents,
    private val navigator: (Any?, Any?) -> Any?,
    private val checkoutStateSource: BlikPaymentView,
) : NavigationViewModel() {

    /**
     * Read by clearCurrentSection, which logs it at most once and then sets it to null.
     */
    private var checkoutSection: CheckoutSection? = null

    private val uiState = MutableStateFlow(ShipmentAndPaymentUIState())
    private val invoiceDataState = MutableStateFlow(false)
    /**
     * Null means no dialog is shown; dismissDialog puts it back to null.
     */
    private val dialogState = MutableStateFlow<ViewEvent?>(null)
    private val invoiceFlow = getInvoiceFlow()

    fun goToShippingDetails() {
        advanceSection(
            CheckoutSection.ShippingDetails
        )
        // Runs after advanceSection, so the summary is tracked once the section has been advanced.
        checkoutManager.trackSummaryStarted()
    }

    /**
     * Holds the latest shipper selection so a newer click can cancel an older one still running.
     */
    private var paymentJob: Job? = null

    fun onShipperClick(shipper: ShippersItem.Shipper) {
        // Cancelling first means only the last clicked shipper reaches selectShipper.
        paymentJob?.cancel()
        paymentJob = launchWithLoadingWithDefaults(
            viewModelScope,
            loadingCounter
        ) {
            // Loading is shown only when a different shipper is being selected
            var shipperChanged = false
            // Reads only the first value of the shipment flow, as a Result. For example, if the
            // current code is "A" and the user clicks "B", the shipper is changed; clicking "A"
            // again exits without touching the loading state.
            firstAsResult(checkoutManager.shipmentFlow)
                .flatMap { shipmentV3 ->
                    shipperChanged = shipmentV3?.shipment?.shipper?.shipperCode != shipper.shipperCode
                    // Returns from the whole launched block, so neither the fold nor the reset
                    // below runs for an unchanged shipper.
                    if (!shipperChanged) return@launchWithLoadingWithDefaults

                    shipmentLoadingState.update { true }
                    paymentState.update { shipper.shipperCode }

                    checkoutManager.selectShipper(shipper.shipperCode)
                }
                .fold(
                    onFailure = { e ->
                        if (e !is CancellationException) {
                            paymentState.update { null }
                            errorHandler.handleError(e)
                            errorState.value =
                                e.snackbarFromThrowableWithDefaults(
                                    onAction = {
                                        onShipperClick(shipper)
                                    }
                                )
                        }
                    },
                    onSuccess = {
                        paymentState.update { null }
                    }
                )
                .exhaustive

            // Resets loading only when it was turned on above, on both success and failure.
            if (shipperChanged) {
                shipmentLoadingState.update { false }
            }
        }
    }

    fun onDepartmentOpeningHoursDetailsClick(item: ShipmentDetailsItem) {
        viewModelScope.launch {
            firstAsResult(checkoutManager.shipmentFlow)
                .fold(
                    onFailure = { e ->
                        errorHandler.handleError(e)
                    },
                    onSuccess = { shipmentV3 ->
                        shipmentV3?.shipment?.department?.openingHours?.let { openingHours ->
                            navigateTo(
                                Destination.DepartmentOpeningHours(
                                    openingHours.nameAlias,
                                    openingHours.openHoursAlias.joinToString(String.newLine)
                                ).toDestinationArgs()
                            )
                        }
                    }
                )
                .exhaustive
        }
    }

    fun trackCheckoutScreen() {
        analyticsEvents.logError(ScreenEvent(AnalyticsScreenName.Checkout))
    }

    fun onDepartmentPick(departmentId: String) {
        launchWithLoadingWithDefaults(
            viewModelScope,
            loadingCounter
        ) {
            updateCheckout {
                checkoutManager.selectDepartment(departmentId)
            }
        }
    }

    fun dismissDialog() {
        dialogState.value = null
    }

    fun onDepartmentRemove() {
        launchWithLoadingWithDefaults(
            viewModelScope,
            loadingCounter
        ) {
            updateCheckout {
                checkoutManager.removeDepartment()
            }
        }
    }

    fun clearCurrentSection() {
        checkoutSection?.let {
            analyticsEvents.logCheckoutSection(it)
        }
        // Clearing after logging means a second call logs nothing until a section is set again.
        checkoutSection = null
    }

    fun resetProgress() {
        // Setting the flag back to false resets the invoice-data progress.
        invoiceDataState.update { false }
    }

}
