/*
 * A view model for the shipment and payment checkout step. It reloads shipment groups when
 * delivery days change and decides whether the user may go on. Each companion check takes the view
 * model as a parameter to reach its private dependencies. It reads the current value of several
 * checkout manager flows once with firstAsResult and combines them with ResponseResults.zip or
 * zip3 into one result. The load job is kept in loadJob so that a new request replaces the one
 * still running.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import androidx.lifecycle.viewModelScope
import app.defaultdata.DefaultDataFormTypeResolver
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResponseResults
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.launchWithLoadingWithDefaults
import pl.velvirix.lib_manager.CheckoutManager
import pl.velvirix.lib_repository.CheckoutRepository
import pl.velvirix.lib_repository.InvoiceProfilesRepository
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_service.model.ShipmentGroupType
import pl.velvirix.lib_ui_common.checkout.CheckoutStateSource
import java.time.Instant
import java.time.LocalDateTime

class ShipmentAndPaymentViewModel(
    private val checkoutRepository: CheckoutRepository,
    private val invoiceProfilesRepository: InvoiceProfilesRepository,
    private val analyticsEvents: AnalyticsEvents,
    private val checkoutManager: CheckoutManager,
    private val defaultDataFormTypeResolver: DefaultDataFormTypeResolver,
    private val checkoutStateSource: CheckoutStateSource
) : NavigationViewModel() {
    /**
     * Holds the most recent shipment groups load so the next call can cancel it; null until the
     * first load.
     */
    private var loadJob: Job? = null
    /**
     * Starts false; when true, checkIfPaymentMethodIsProvided treats any method other than
     * GiftCard and Transfer as not specified.
     */
    private val mPaymentState = MutableStateFlow(false)
    /**
     * The load waits on the first non-null value of this cutoff stream before handling the change.
     */
    private val cutoffDate: Flow<LocalDateTime?> = checkoutManager.cutoffFlow

    // Cancels a pending shipment groups load before starting a new one.
    private fun launchShipmentGroupsLoad(
        group: List<Instant>,
        shipmentGroupType: ShipmentGroupType? = null
    ) {
        // Cancelling before reassigning keeps at most one load running. A cancelled load stops at
        // its next suspension point, such as the wait on the cutoff date.
        loadJob?.cancel()
        loadJob = viewModelScope.launchWithLoadingWithDefaults(loadingCounter) {
            // Suspends until the cutoff flow emits a non-null date, so the delivery day change is
            // never handled without one.
            handleDeliveryDayChange(
                deliveryInstants = group,
                entranceDate = cutoffDate.filterNotNull().first(),
                shipmentGroupType = shipmentGroupType,
            )
        }
    }

    companion object {
        /**
         * The when branches are checked in order, so null or Unknown is ruled out first. GiftCard
         * and Transfer then depend on their extra data, and any other method falls through to
         * mPaymentState. Example: Transfer with a null bank channel gives BankNotProvided. Some
         * other method with mPaymentState false gives Yes.
         */
        private suspend fun checkIfPaymentMethodIsProvided(model: ShipmentAndPaymentViewModel): ResponseResult<ProceedRequirements.PaymentMethodSpecified> {
            return ResponseResults.zip3(
                model.checkoutManager.paymentParamsFlow.firstAsResult(),
                model.checkoutManager.checkoutPaymentMethodsFlow.firstAsResult(),
                model.checkoutManager.bankChannelsFlow.firstAsResult()
            ) { paymentMethod, giftCards, bankChannel ->
                when {
                    paymentMethod == null || paymentMethod == PaymentMethodType.Unknown -> ProceedRequirements.PaymentMethodSpecified.No
                    paymentMethod == PaymentMethodType.GiftCard && giftCards.isNotEmpty() -> ProceedRequirements.PaymentMethodSpecified.Yes
                    paymentMethod == PaymentMethodType.GiftCard && giftCards.isEmpty() -> ProceedRequirements.PaymentMethodSpecified.GiftCardNotProvided
                    paymentMethod == PaymentMethodType.Transfer && bankChannel != null -> ProceedRequirements.PaymentMethodSpecified.Yes
                    paymentMethod == PaymentMethodType.Transfer && bankChannel == null -> ProceedRequirements.PaymentMethodSpecified.BankNotProvided
                    // Reached only for a non-null method that is not Unknown, GiftCard or
                    // Transfer.
                    model.mPaymentState.value -> ProceedRequirements.PaymentMethodSpecified.No
                    else -> ProceedRequirements.PaymentMethodSpecified.Yes
                }
            }
        }

        /**
         * Once a cutoff date exists or the route is Payment, Acceptance or Complete, the result is
         * No, meaning no invoice data is required. Before that, only the PrivateConsumer invoice
         * type needs invoiceParams: Yes when present, PrivateConsumerInvoice when missing. Every
         * other type gives No.
         */
        private suspend fun checkIfPrivateConsumerInvoiceIsProvidedIfNeeded(
            model: ShipmentAndPaymentViewModel
        ): ResponseResult<ProceedRequirements.InvoiceDataSpecified> {
            return ResponseResults.zip3(
                model.checkoutManager.cutoffFlow.firstAsResult(),
                model.checkoutStateSource.route.firstAsResult(),
                model.checkoutManager.paymentOptionsFlow.firstAsResult()
            ) { cutoffDate: LocalDateTime?,
                route: CheckoutRoute,
                paymentOptions: CheckoutManager.PaymentOptions ->
                // skip if later checkout step
                if (cutoffDate != null ||
                    route == CheckoutRoute.Payment ||
                    route == CheckoutRoute.Acceptance ||
                    route == CheckoutRoute.Complete
                ) return@zip3 ProceedRequirements.InvoiceDataSpecified.No
                if (paymentOptions.invoice == InvoiceParams.InvoiceType.PrivateConsumer) {
                    if (paymentOptions.invoiceParams != null) ProceedRequirements.InvoiceDataSpecified.Yes
                    else ProceedRequirements.InvoiceDataSpecified.PrivateConsumerInvoice
                } else ProceedRequirements.InvoiceDataSpecified.No
            }
        }

        /**
         * A selected delivery point with a pickup point is enough on its own. Without one, the
         * result is true unless the alerts contain AddressRequired, so an empty alert list also
         * gives true.
         */
        private suspend fun checkIfRecipientsDetailsAreProvided(
            model: ShipmentAndPaymentViewModel,
        ): ResponseResult<Boolean> = ResponseResults.zip(
            model.checkoutManager.deliveryPointsFlow.firstAsResult(),
            model.checkoutManager.checkoutAlertsFlow.firstAsResult(),
        ) { deliveryPoints: DeliveryPoints, alerts: List<Alert> ->
            if (deliveryPoints.selectedDeliveryPoint?.pickupPoint != null) {
                true
            } else {
                !alerts.contains(Alert.AddressRequired)
            }
        }

        /**
         * The gift cards flow is mapped to a single flag that is true when any card is a
         * PartnerCard. The checks then run in order: group selection, invoice address, gift card
         * compatibility.
         */
        private suspend fun checkIfShipmentDetailsAreSpecified(
            model: ShipmentAndPaymentViewModel,
        ): ResponseResult<ProceedRequirements.ShipmentDetailsSpecified> = ResponseResults.zip3(
            model.checkoutManager.shipmentFlow.firstAsResult(),
            model.checkoutManager.invoiceParamsFlow.firstAsResult(),
            model.checkoutManager.giftCardsFlow
                .map<List<CheckoutManager.GiftCardData>, Boolean> { giftCards -> giftCards.any { it is CheckoutManager.GiftCardData.PartnerCard } }
                .firstAsResult()
        ) { shipment: Shipment,
            invoiceParams: InvoiceParams.InvoiceAddress?,
            hasPartnerCard: Boolean ->
            if (shipment is Shipment.Empty) return@zip3 ProceedRequirements.ShipmentDetailsSpecified.ShipmentGroupsUnselected
            val groups = shipment.groups
            // Delivery groups count only when at least one has a non-null selectedOption; the
            // other lists count when non-empty. Example: empty paczkomat, pickupShop and virtual
            // lists plus two delivery groups with null options give ShipmentGroupsUnselected.
            val areGroupsSelected = groups.paczkomat.isNotEmpty() ||
                    groups.pickupShop.isNotEmpty() ||
                    groups.virtual.isNotEmpty() ||
                    groups.delivery.map { groupData -> groupData.selectedOption }.any { it != null }
            if (!areGroupsSelected) {
                return@zip3 ProceedRequirements.ShipmentDetailsSpecified.ShipmentGroupsUnselected
            }

            // An invoice address without a gift card returns Yes at once; a priced shipment
            // without an invoice address needs one before the gift card rule below applies.
            if (invoiceParams != null && !shipment.hasGiftCard) {
                return@zip3 ProceedRequirements.ShipmentDetailsSpecified.Yes
            } else if (invoiceParams == null && shipment.hasPricee) {
                return@zip3 ProceedRequirements.ShipmentDetailsSpecified.InvoiceUnselected
            }

            // Reached either with an invoice address and a gift card, or with no invoice address
            // and hasPricee false. A gift card then passes only if every group has only gift cards
            // and a partner card is present.
            if (shipment.hasGiftCard
                && !(shipment.allHaveOnlyGiftCard && hasPartnerCard)
            ) {
                return@zip3 ProceedRequirements.ShipmentDetailsSpecified.GiftCardIncompatibility
            }

            if (shipment.hasPickupStore) {
                return@zip3 ProceedRequirements.ShipmentDetailsSpecified.Yes
            }

            // Every shipment that passes the gift card check is accepted.
            return@zip3 ProceedRequirements.ShipmentDetailsSpecified.Yes
        }
    }
}
