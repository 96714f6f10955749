/*
 * Gathers ten checkout inputs into one ShipmentData value without changing any of them: shipment
 * groups, shippers, delivery days, calendar days, the selected delivery, shipment params,
 * recipients, delivery date data and two flags.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import app.checkout.data.RecipientsData
import pl.velvirix.lib_manager.CheckoutManager
import pl.velvirix.lib_service.model.DeliveryCalendarDayV3
import pl.velvirix.lib_service.model.DeliveryDayV3
import pl.velvirix.lib_service.model.SelectedDelivery
import pl.velvirix.lib_service.model.ShipmentGroupDetails
import pl.velvirix.lib_service.model.ShipmentParamsV3
import pl.velvirix.lib_service.model.ShipperV3

private class ShipmentDataLambda {
    operator fun invoke(
        shipmentGroups: List<ShipmentGroupDetails>,
        shippers: List<ShipperV3>,
        deliveryDays: List<DeliveryDayV3>,
        deliveryCalendarDays: List<DeliveryCalendarDayV3>,
        selectedDelivery: SelectedDelivery?,
        shipmentParams: ShipmentParamsV3?,
        shipmentFlag: Boolean,
        recipients: RecipientsData?,
        recipientsFlag: Boolean,
        deliveryDateData: CheckoutManager.DeliveryDateData?
    ) = ShipmentAndPaymentViewModel.ShipmentData(
        shipmentGroups,
        shippers,
        deliveryDays,
        deliveryCalendarDays,
        selectedDelivery,
        shipmentParams,
        shipmentFlag,
        recipients,
        recipientsFlag,
        deliveryDateData
    )
}
