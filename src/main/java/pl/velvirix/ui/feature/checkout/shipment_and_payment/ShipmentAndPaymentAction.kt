/*
 * Defines the closed set of actions for the shipment and payment step of checkout. Being sealed,
 * every subtype is declared here, so a `when` over an action can cover all cases without an else
 * branch.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import java.time.Instant
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_ui_common.default_data.DefaultDataType
import pl.velvirix.ui.feature.checkout.items.CheckoutItemKey

sealed class ShipmentAndPaymentAction {
    /**
     * One action covers both adding and removing a default data entry, with `removed` telling
     * which.
     */
    data class DefaultDataAddedOrRemoved(
        val dataId: String,
        val defaultDataType: DefaultDataType,
        val removed: Boolean
    ) : ShipmentAndPaymentAction()

    data class DefaultDataAdded(
        val defaultDataType: DefaultDataType,
        val dataId: String
    ) : ShipmentAndPaymentAction()

    /**
     * The list is nullable, so this action can also carry no date range at all.
     */
    data class DeliveryDaySelected(val dateRange: List<Instant>?) : ShipmentAndPaymentAction()

    data class DepartmentSelected(val departmentId: String) : ShipmentAndPaymentAction()

    /**
     * Removal actions carry no payload and exist as single data objects.
     */
    data object DepartmentRemoved : ShipmentAndPaymentAction()

    data class InPostPackStationSelected(val packStationId: String) : ShipmentAndPaymentAction()

    data object InPostPackStationRemoved : ShipmentAndPaymentAction()

    data class NeonetPickupPointSelected(val pointId: String) : ShipmentAndPaymentAction()

    data class PolishPostDeliveryPointSelected(val deliveryPointId: String) : ShipmentAndPaymentAction()

    data object PolishPostDeliveryPointRemoved : ShipmentAndPaymentAction()

    data class InstallmentOptionSelected(val installmentPaymentMethod: PaymentMethodType) : ShipmentAndPaymentAction()

    data object GiftCardAdded : ShipmentAndPaymentAction()

    data object AccountNumberSet : ShipmentAndPaymentAction()

    /**
     * Unlike the other actions, this one carries only a checkout item key to scroll to.
     */
    data class ScrollToItemWithKey(val key: CheckoutItemKey) : ShipmentAndPaymentAction()
}
