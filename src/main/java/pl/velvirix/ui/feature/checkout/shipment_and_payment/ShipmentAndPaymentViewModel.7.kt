/*
 * Drives the checkout shipment-and-payment screen by turning user actions on payment, installment,
 * invoice and pickup-point controls into navigation commands, analytics events or calls on
 * checkoutManager. Calls that change checkout data run in viewModelScope and are counted by
 * loadingCounter. Reads take only the first value of checkoutManager flows through firstAsResult,
 * and failures go to errorHandler. Invoice removal also publishes a retry snackbar through
 * _errorState. Every state flow starts as null.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.model.CheckoutSection
import pl.velvirix.lib_common.util.ResultCombiner
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_repository.CheckoutRepository
import pl.velvirix.lib_repository.InvoiceProfilesRepository
import pl.velvirix.lib_service.model.CreditLineData
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_ui_common.checkout.common.RecipientType
import pl.velvirix.lib_ui_common.installment.InstallmentDialogRoute
import pl.velvirix.lib_ui_common.installment.common.InstallmentRequestingFragment
import pl.velvirix.lib_ui_common.snackbarFromThrowableWithDefaults
import pl.velvirix.ui.feature.checkout.CheckoutRoutes
import pl.velvirix.ui.feature.checkout.items.PaymentDisabledSectionItem
import pl.velvirix.ui.feature.checkout.items.PaymentOption
import pl.velvirix.NavigationRoutes

class ShipmentAndPaymentViewModel constructor(
    private val checkoutRepository: CheckoutRepository,
    private val invoiceProfilesRepository: InvoiceProfilesRepository,
    private val analyticsEvents: AnalyticsEvents,
) : NavigationViewModel() {

    /**
     * The String key is ignored. Only a KitResult.Success, with any payload, logs a delivery
     * change, and every other result does nothing.
     */
    val deliveryPickupResultObserver: (String, KitResult) -> Unit = { _, result ->

        if (result is KitResult.Success<*>) {
            analyticsEvents.logDeliveryHasChanged()
        }
    }

    private val _shipmentState = MutableStateFlow<Any?>(null)
    private val _errorState = MutableStateFlow<Any?>(null)
    /**
     * Exposes _shipmentState as a plain Flow, so code holding this reference cannot write to it.
     */
    private val shipmentState: Flow<Any?> = _shipmentState
    private val _paymentState = MutableStateFlow<Any?>(null)
    private val defaultDataState = MutableStateFlow<Any?>(null)

    fun onPaymentMethodsClick() = emitCommand(CheckoutRoutes.factory.openPaymentMethods().toNavArgs())
    fun onPaymentInstallmentOptionChangeClick() {
        viewModelScope.launch {
            // The first values of both flows are combined into one Result. On success, it.first is
            // the item checkout data and it.second is the credit line list. On failure, the error
            // is handed to errorHandler and no navigation happens.
            ResultCombiner.combineResults(
                checkoutManager.itemCheckoutDataFlow.firstAsResult(),
                checkoutManager.paymentMethodDataFlow.firstAsResult(),
            ).onSuccess {
                val total = it.first

                // A missing credit line list opens the dialog without installment options
                val amount = ArrayList((it.second ?: emptyList()).map(CreditLineData::id))

                // The dialog receives the credit line ids as a new ArrayList, the checkout data as
                // total, and Checkout as the requesting screen. For example, lines with ids a and
                // b give [a, b].
                navigateTo(
                    NavigationRoutes.factory.openInstallmentDialog(
                        InstallmentDialogRoute.Options(
                            amount,
                            total,
                            InstallmentRequestingFragment.Checkout,
                        )
                    ).toNavArgs()
                )
            }.onFailure { error ->
                errorHandler.handleError(error)
            }
        }
    }

    private fun onInvoiceSectionSeen() {
        viewModelScope.launch {
            checkoutManager.cutoffFlow.firstAsResult().onSuccess {
                // PrivateConsumer clears the chosen payment method and Company clears the
                // shipment. Every other cutoff value leaves both untouched, and a failed read goes
                // to errorHandler.
                when (it) {
                    RecipientType.PrivateConsumer -> clearPaymentMethod()
                    RecipientType.Company -> clearShipment()
                    else -> Unit
                }
            }.onFailure(errorHandler::handleError)
        }
    }

    private fun onInvoiceRemove() {
        // A failure is handled twice, in order: errorHandler first, then _errorState gets a
        // snackbar whose action calls onInvoiceRemove again. Each retry therefore starts a new
        // removal under loadingCounter. Success changes no state here.
        viewModelScope.launchWithLoading(loadingCounter) {
            checkoutManager.removeInvoiceParams()
                .onFailure(errorHandler::handleError)
                .onFailure { throwable ->
                    _errorState.update {
                        throwable.snackbarFromThrowableWithDefaults(action = { onInvoiceRemove() })
                    }
                }
        }
    }

    /**
     * Each pickup-point action below follows the same pattern: it runs under loadingCounter and
     * wraps its checkoutManager call in executeBlock.
     */
    fun onPolishPostDeliveryPointPick(deliveryPointId: String) {
        viewModelScope.launchWithLoading(loadingCounter) {
            executeBlock {
                checkoutManager.selectPolishPostPickupPoint(deliveryPointId)
            }
        }
    }

    fun onPolishPostDeliveryPointRemove() {
        viewModelScope.launchWithLoading(loadingCounter) {
            executeBlock {
                // Removing the Polish Post point calls a needs-refresh change of delivery method
                // rather than a dedicated remove, unlike the Neonet path.
                checkoutManager.changePolishPostDeliveryMethodNeedsRefresh()
            }
        }
    }

    fun onNeonetPickupPointPick(pointId: String) {
        viewModelScope.launchWithLoading(loadingCounter) {
            executeBlock {
                checkoutManager.selectNeonetPickupPoint(pointId)
            }
        }
    }

    fun onNeonetPickupPointRemove() {
        viewModelScope.launchWithLoading(loadingCounter) {
            executeBlock {
                checkoutManager.removeNeonetPickupPoint()
            }
        }
    }

    fun clearDialogState() {
        // Resets the dialog data to its initial null.
        defaultDataState.value = null
    }

    fun onPaymentMethodSectionClick() = advanceSection(CheckoutSection.PaymentMethod)

    fun onShipmentEditClick() = emitCommand(CheckoutRoutes.factory.openAddGiftCardDrawer().toNavArgs())
    fun onPaymentMethodSelect(item: PaymentOption) = selectPayment(item.getUse as PaymentMethodType)

    fun onDeliveryItemSelect(item: PaymentDisabledSectionItem) = Unit
}
