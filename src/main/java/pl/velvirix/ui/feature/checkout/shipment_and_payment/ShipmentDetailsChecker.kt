/*
 * Decides whether the shipment details are complete enough to proceed, returning Yes or the
 * specific missing piece. Being itself a three-argument function object, it can be passed where
 * such a function is expected; invoke just forwards to checkDetails. The branch follows the
 * delivery group of the selected method, and each pickup-style group needs only a non-empty
 * identifier.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import pl.velvirix.lib_service.model.DeliveryCalendarDayV3
import pl.velvirix.lib_service.model.ShipmentGroupType
import pl.velvirix.lib_service.model.ShipmentParamsV3
import pl.velvirix.lib_service.model.ShipperV3
import pl.velvirix.ui.feature.checkout.shipment_and_payment.ShipmentAndPaymentViewModel.ProceedRequirements.ShipmentDetailsSpecified

internal object ShipmentDetailsChecker : (ShipmentParamsV3?, List<ShipperV3>?, List<DeliveryCalendarDayV3>?) -> ShipmentDetailsSpecified {
    override fun invoke(
        shipmentParams: ShipmentParamsV3?,
        shippers: List<ShipperV3>?,
        availableCourierDeliveryDays: List<DeliveryCalendarDayV3>?
    ): ShipmentDetailsSpecified {
        return checkDetails(
            shipmentParams,
            shippers,
            availableCourierDeliveryDays
        )
    }

    @Suppress("ComplexMethod")
    fun checkDetails(
        shipmentParams: ShipmentParamsV3?,
        shippers: List<ShipperV3>?,
        availableCourierDeliveryDays: List<DeliveryCalendarDayV3>?
    ): ShipmentDetailsSpecified {
        return when {
            // Without shipment parameters nothing counts as specified, whatever the shippers or
            // delivery days are.
            shipmentParams == null -> ShipmentDetailsSpecified.No
            else -> when (shipmentParams.shipmentMethod.selectedDeliveryMethod.deliveryGroup) {
                // A null department, a null selected department and a null or empty name all count
                // as missing.
                ShipmentGroupType.Department ->
                    if (shipmentParams.shipmentMethod.department?.selectedDepartment?.name.isNullOrEmpty())
                        ShipmentDetailsSpecified.MissingDepartment
                    else
                        ShipmentDetailsSpecified.Yes

                ShipmentGroupType.InPost ->
                    if (shipmentParams.shipmentMethod.inPost?.selectedPoint?.id.isNullOrEmpty())
                        ShipmentDetailsSpecified.MissingInPostPackStation
                    else
                        ShipmentDetailsSpecified.Yes

                ShipmentGroupType.NeonetPickupPoint ->
                    if (shipmentParams.shipmentMethod.neonetPickupPoint?.selectedPoint?.id.isNullOrEmpty())
                        ShipmentDetailsSpecified.MissingNeonetPickupPoint
                    else
                        ShipmentDetailsSpecified.Yes

                ShipmentGroupType.PolishPostDeliveryPoint ->
                    if (shipmentParams.shipmentMethod.polishPostDeliveryPoint?.selectedPoint?.id.isNullOrEmpty())
                        ShipmentDetailsSpecified.MissingPolishPostDeliveryPoint
                    else
                        ShipmentDetailsSpecified.Yes

                ShipmentGroupType.Courier ->
                    when {
                        // A shipper choice is required only when more than one shipper exists: two
                        // shippers and no courier shipper give MissingCourierShipper, while one or
                        // zero skip this check. It runs first, so when both shipper and day are
                        // missing only the shipper is reported.
                        shippers.orEmpty().size > 1 && shipmentParams.shipmentMethod.courier?.shipper == null ->
                            ShipmentDetailsSpecified.MissingCourierShipper
                        // A day is demanded only when the available days list is non-null and
                        // non-empty; a null list counts as empty.
                        availableCourierDeliveryDays.orEmpty().isNotEmpty() && shipmentParams.shipmentMethod.courier?.deliveryDateRange == null ->
                            ShipmentDetailsSpecified.MissingCourierDeliveryDay
                        else -> ShipmentDetailsSpecified.Yes
                    }

                else -> ShipmentDetailsSpecified.Yes
            }
        }
    }
}
