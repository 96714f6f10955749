/*
 * Packs the shipment group, payment method, installment flag, delivery days and shipper into a
 * Selection without any checks.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import java.time.Instant
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_service.model.ShipmentGroupType
import pl.velvirix.lib_service.model.ShipperCode

internal suspend fun ShipmentOverridesCoroutine(
    groupType: ShipmentGroupType,
    paymentMethod: PaymentMethodType?,
    installmentWithoutOption: Boolean,
    deliveryDays: List<Instant>,
    shipper: ShipperCode?
): ShipmentAndPaymentViewModel.Selection {
    // The arguments are positional, so their order must match the Selection constructor.
    return ShipmentAndPaymentViewModel.Selection(groupType, paymentMethod, installmentWithoutOption, deliveryDays, shipper)
}
