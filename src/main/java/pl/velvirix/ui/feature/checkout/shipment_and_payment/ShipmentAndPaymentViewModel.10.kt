/*
 * Handles checkout events on the shipment and payment screen: adding default recipient or invoice
 * data, clicking shipment groups or delivery days, and moving between sections. Each handler
 * launches work in viewModelScope and reports results through shared MutableStateFlows.
 * defaultDataState and errorState carry snackbars. saving, recipientsState, shipmentGroupsState,
 * insuranceState and navigationEvents carry flags. Shipment selection keeps one running job in
 * activeJob and cancels the previous job on each new click. Delivery-day and date changes hand off
 * to launchShipmentGroupsLoad.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import androidx.lifecycle.viewModelScope
import java.time.Instant
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.model.CheckoutSection
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_repository.CheckoutRepository
import pl.velvirix.lib_repository.InvoiceProfilesRepository
import pl.velvirix.lib_service.model.ShipmentGroupType
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.default_data.DefaultDataType
import pl.velvirix.lib_ui_common.snackbarFromResourceWithDefaults
import pl.velvirix.lib_ui_common.snackbarFromThrowableWithDefaults
import pl.velvirix.ui.feature.checkout.items.CheckoutItemKey
import pl.velvirix.ui.feature.checkout.shipment_and_payment.composables.ShipmentItem
import pl.velvirix.ui.feature.checkout.shipment_and_payment.model.DeliveryDay

// Handlers for default data being added, shipment and delivery day clicks, and section
// navigation. They use these members, declared elsewhere in the class:
//   val checkoutManager: CheckoutManager
//   val loadingCounter
//   val navigationEvents: MutableStateFlow<Boolean>
//   val errorHandler: ErrorHandler
//   val insuranceState: MutableStateFlow<ShipmentGroupType?>
//   val shipmentGroupsState: MutableStateFlow<Boolean>
//   val recipientsState: MutableStateFlow<Boolean>
//   val saving: MutableStateFlow<Boolean>
//   val errorState: MutableStateFlow<UIMessage?>
//   fun highlightItem(key: CheckoutItemKey)
//   fun advanceSection(section: CheckoutSection)
//   fun launchShipmentGroupsLoad(list: List<Instant>, type: ShipmentGroupType? = null)
class ShipmentAndPaymentViewModel(
    private val checkoutRepository: CheckoutRepository,
    private val invoiceProfilesRepository: InvoiceProfilesRepository,
    private val analyticsEvents: AnalyticsEvents,
) : NavigationViewModel() {

    /**
     * Job of the latest onShipmentClick run. Each click cancels it and replaces it with a new one.
     */
    private var activeJob: Job? = null

    /**
     * Confirmation snackbar for the most recent default-data addition. Each addition overwrites
     * it.
     */
    private val defaultDataState = MutableStateFlow<UIMessage?>(null)

    /**
     * Sets the confirmation snackbar before the selection call runs, so it is shown even when that
     * call later fails. The failure then goes to errorState as well.
     */
    fun onDefaultDataAdded(defaultDataType: DefaultDataType, dataId: String) {
        when (defaultDataType) {
            is DefaultDataType.RecipientsData -> {
                defaultDataState.update {
                    R.string.default_recipients_data_added.snackbarFromResourceWithDefaults()
                }
                viewModelScope.launch {
                    when (val result = checkoutManager.selectRecipientsData(
                        recipientsDataId = dataId
                    )) {
                        is ResponseResult.Error -> try {
                            // If handling the error throws, the catch below reports that new
                            // exception instead.
                            val error = result.error
                            errorHandler.handle(error)
                            errorState.update { error.snackbarFromThrowableWithDefaults() }
                        } catch (e: Exception) {
                            errorHandler.handle(e)
                            errorState.update { e.snackbarFromThrowableWithDefaults() }
                        }

                        is ResponseResult.Success -> try {
                            // Success only clears saving. No other flag changes for recipients
                            // data.
                            saving.update { false }
                        } catch (e: Exception) {
                            errorHandler.handle(e)
                            errorState.update { e.snackbarFromThrowableWithDefaults() }
                        }
                    }.exhaustive
                }
            }

            is DefaultDataType.Invoice -> {
                defaultDataState.update {
                    R.string.default_invoice_added.snackbarFromResourceWithDefaults()
                }
                // True only for PrivateConsumer. It is passed as forConsumer, and on success it
                // picks the flag to clear: recipientsState for a consumer, shipmentGroupsState
                // otherwise.
                val consumer = defaultDataType.selectedType == DefaultDataType.Invoice.Type.PrivateConsumer
                viewModelScope.launch {
                    when (val result = checkoutManager.selectInvoiceParams(
                        invoiceParamsId = dataId,
                        forConsumer = consumer
                    )) {
                        is ResponseResult.Error -> try {
                            val error = result.error
                            errorHandler.handle(error)
                            errorState.update { error.snackbarFromThrowableWithDefaults() }
                        } catch (e: Exception) {
                            errorHandler.handle(e)
                            errorState.update { e.snackbarFromThrowableWithDefaults() }
                        }

                        is ResponseResult.Success -> try {
                            if (consumer)
                                recipientsState.update { false }
                            else
                                shipmentGroupsState.update { false }
                        } catch (e: Exception) {
                            errorHandler.handle(e)
                            errorState.update { e.snackbarFromThrowableWithDefaults() }
                        }
                    }.exhaustive
                }
            }
        }
    }

    fun showRecipientDetails() {
        advanceSection(CheckoutSection.RecipientDetails)
    }

    fun processDefaultData(
        dataId: String,
        defaultDataType: DefaultDataType,
        invoiceForConsumer: Boolean
    ) {
        // Unlike onDefaultDataAdded, no confirmation snackbar is set here. The caller supplies the
        // consumer flag instead of it being derived from the type.
        viewModelScope.launchWithLoading(loadingCounter) {
            defaultDataAddedOrRemoved(
                type = defaultDataType,
                forConsumer = invoiceForConsumer,
                defaultDataId = dataId
            )
        }
    }

    fun onCheckoutItemClick(key: CheckoutItemKey) {
        highlightItem(key)
    }

    fun onDeliveryDayClick(day: DeliveryDay) {
        // Reloads shipment groups for the day's date range, limited to that day's shipment group
        // type.
        launchShipmentGroupsLoad(day.dateRange, day.shipmentGroupType)
    }

    fun onShipmentClick(item: ShipmentItem) {
        // Read before cancelling. It is true when the previous click's job was still running.
        // Example: the user clicks B, then clicks A before B finishes. superseded is true and B's
        // job is cancelled.
        val superseded = activeJob?.isActive == true
        activeJob?.cancel()
        activeJob = viewModelScope.launchWithLoading(loadingCounter) {
            var shipmentChanged = false
            // Compares against the first value of shipmentGroupFlow. An error reading it is passed
            // through as this run's result.
            val selectShipmentResult: ResponseResult<Unit> =
                when (val groupResult = checkoutManager.shipmentGroupFlow.firstAsResult()) {
                    is ResponseResult.Error -> ResponseResult.Error(groupResult.error)
                    is ResponseResult.Success -> try {
                        // If the tag is not a ShipmentGroupType, the cast throws. The catch below
                        // turns that into an Error, which leads to a snackbar with retry.
                        val selectedType = item.tag as ShipmentGroupType
                        shipmentChanged = groupResult.data != selectedType
                        // The clicked shipment group is already the selected one
                        if (!shipmentChanged) {
                            // The cancelled run may have left navigationEvents true and
                            // insuranceState set. Resetting them here stops them staying stuck
                            // when the user clicks back to the current group.
                            if (superseded) {
                                insuranceState.update { null }
                                navigationEvents.update { false }
                            }
                            // Skips the result handling and the final reset below.
                            return@launchWithLoading
                        }
                        // Stays true while the selection runs. It is reset at the end only when
                        // shipmentChanged is set and the run is still active; the early return
                        // above resets it when it supersedes a running selection.
                        navigationEvents.update { true }
                        // Holds the type being selected until a result arrives. Every
                        // non-cancelled outcome sets it back to null.
                        insuranceState.update { selectedType }
                        checkoutManager.selectShipment(selectedType)
                    } catch (e: Exception) {
                        ResponseResult.Error(e)
                    }
                }
            // Both branches wrap their handling in try/catch, so an exception thrown while
            // handling is reported the same way as the result's own error.
            when (selectShipmentResult) {
                is ResponseResult.Error -> try {
                    val error = selectShipmentResult.error
                    // A cancelled run, for example one superseded by a newer click, shows no error
                    // and leaves the flags for the newer run to manage.
                    if (error !is CancellationException) {
                        insuranceState.update { null }
                        errorHandler.handle(error)
                        errorState.update {
                            // Retry calls onShipmentClick again with the same item, which cancels
                            // any running job and starts a fresh one.
                            error.snackbarFromThrowableWithDefaults(retryAction = { onShipmentClick(item) })
                        }
                    }
                } catch (e: Exception) {
                    // Same filtering as above, applied to exceptions thrown while reporting the
                    // error.
                    if (e !is CancellationException) {
                        insuranceState.update { null }
                        errorHandler.handle(e)
                        errorState.update {
                            e.snackbarFromThrowableWithDefaults(retryAction = { onShipmentClick(item) })
                        }
                    }
                }

                is ResponseResult.Success -> try {
                    // Success only clears the pending insurance type. navigationEvents is reset
                    // after this when block.
                    insuranceState.update { null }
                } catch (e: Exception) {
                    if (e !is CancellationException) {
                        insuranceState.update { null }
                        errorHandler.handle(e)
                        errorState.update {
                            e.snackbarFromThrowableWithDefaults(retryAction = { onShipmentClick(item) })
                        }
                    }
                }
            }
            // Skipped for a cancelled run, so a newer run that set navigationEvents to true is not
            // overridden by an older one finishing.
            if (shipmentChanged && currentCoroutineContext().isActive) navigationEvents.update { false }
        }
    }

    fun onDeliveryDatesChanged(dates: List<Instant>?) {
        // A null list is treated as empty, so the load still runs.
        launchShipmentGroupsLoad(dates.orEmpty())
    }

    fun showDeliveryMethod() {
        // Moves the checkout to the delivery method section.
        advanceSection(CheckoutSection.DeliveryMethod)
    }

}
