/*
 * Holds state and events for choosing shipment and payment during checkout. Checkout, delivery,
 * invoice and recipient collaborators arrive through the constructor. Up to four coroutine jobs
 * are kept in separate fields, and onCleared cancels all of them together. Nested types carry the
 * user's selections, one-off events for the view, and delivery-day details. updateCheckoutFlag and
 * onInvoiceSectionShown each pass straight to a single other call.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import java.time.Instant
import kotlinx.coroutines.Job
import navigation.Navigator
import flags.FlagsProvider
import app.display.PriceFormatter
import app.defaultdata.DefaultDataFormTypeResolver
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.formatter.TaxNumberFormatter
import pl.velvirix.lib_manager.CheckoutManager
import pl.velvirix.lib_repository.CheckoutRepository
import pl.velvirix.lib_repository.DeliveryRepository
import pl.velvirix.lib_repository.InvoiceProfilesRepository
import pl.velvirix.lib_repository.RecipientsDataRepository
import pl.velvirix.lib_service.model.DeliveryType
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_service.model.ShipmentGroupType
import pl.velvirix.lib_service.model.ShipperCode
import pl.velvirix.lib_ui_common.TextsExtractor
import pl.velvirix.lib_ui_common.checkout.CheckoutStateSource
import pl.velvirix.lib_ui_common.checkout.common.BasketRefreshCause
import pl.velvirix.ui.feature.checkout.items.CheckoutItemKey

class ShipmentAndPaymentViewModel(
    private val checkoutManager: CheckoutManager,
    private val checkoutRepository: CheckoutRepository,
    private val invoiceProfilesRepository: InvoiceProfilesRepository,
    private val recipientsDataRepository: RecipientsDataRepository,
    private val errorReporter: ErrorHandler,
    private val analyticsEvents: AnalyticsEvents,
    private val navigator: Navigator,
    private val checkoutStateSource: CheckoutStateSource,
    private val deliveryRepository: DeliveryRepository,
    private val priceFormatter: PriceFormatter,
    private val defaultDataFormTypeResolver: DefaultDataFormTypeResolver,
    private val taxNumberFormatter: TaxNumberFormatter,
    private val featureEnabled: Boolean,
    private val flagsProvider: FlagsProvider,
) : NavigationViewModel() {

    /**
     * Each Job field tracks one coroutine for its own concern, so that concern's work can be
     * cancelled apart from the others.
     */
    private var activeJob: Job? = null
    private var autoRefreshJob: Job? = null

    private var invoiceJob: Job? = null
    private var companyInvoiceJob: Job? = null

    /**
     * Cancels every held job and clears its field before calling super, so no coroutine outlives
     * the view model. Safe calls make this harmless for jobs that never started.
     */
    override fun onCleared() {
        activeJob?.cancel()
        activeJob = null
        autoRefreshJob?.cancel()
        autoRefreshJob = null
        invoiceJob?.cancel()
        invoiceJob = null
        companyInvoiceJob?.cancel()
        companyInvoiceJob = null
        super.onCleared()
    }

    /**
     * Delegates to checkoutManager; the view model keeps no copy of the flag.
     */
    fun updateCheckoutFlag(enabled: Boolean) {
        checkoutManager.updateCheckoutFlag(enabled)
    }

    /**
     * Forwards to onInvoiceSectionSeen and does nothing else.
     */
    fun onInvoiceSectionShown() {
        onInvoiceSectionSeen()
    }

    /**
     * Groups the current selections. Every field except selectedInstallmentWithoutOption is
     * nullable, so a selection can be absent.
     */
    internal data class Overrides(
        val selectedGroupType: ShipmentGroupType?,
        val selectedPaymentMethod: PaymentMethodType?,
        val selectedInstallmentWithoutOption: Boolean,
        val selectedDeliveryDay: List<Instant>?,
        val selectedShipper: ShipperCode?
    )

    sealed interface ViewEvent {
        /**
         * Overrides toString to return just the object name.
         */
        data object OpenSummary : ViewEvent {
            override fun toString(): String {
                return "OpenSummary"
            }
        }

        /**
         * cause defaults to null, so callers may pass only refreshBasket.
         */
        data class OpenBasket(val refreshBasket: Boolean, val cause: BasketRefreshCause? = null) : ViewEvent

        data class ScrollToItem(val key: CheckoutItemKey) : ViewEvent

        data class ShowRemoveGiftCardDialog(val cardNumber: String) : ViewEvent
    }

    /**
     * Carries one delivery day's details. deliveryDateRange and deliveryType may be null, while
     * additionalFee and textKey are always present.
     */
    private data class DeliveryDayData(
        val deliveryDateRange: List<Instant>?,
        val deliveryType: DeliveryType?,
        val additionalFee: Double,
        val textKey: TextsExtractor.TextKey,
    )
}
