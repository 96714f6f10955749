/*
 * Assembles the shipment section of the summary data from checkout values that may each be null,
 * passing most of them through unchanged.
 */
package pl.velvirix.ui.feature.checkout.summary

import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_manager.CheckoutManager
import pl.velvirix.lib_service.model.DeliveryDayV3
import pl.velvirix.lib_service.model.ShipmentGroupType
import pl.velvirix.lib_service.model.ShipmentParamsV3
import pl.velvirix.lib_service.model.ShipperV3
import app.checkout.data.RecipientsData

internal class ShipmentDataBuilder {
    /**
     * A null group type becomes ShipmentGroupType.Unknown, and null shipper or delivery-day lists
     * become empty lists; the parameters, date, handling fee and recipients stay nullable in the
     * result.
     */
    suspend operator fun invoke(
        shipmentTypeId: ShipmentGroupType?,
        shipmentParams: ShipmentParamsV3?,
        shipmentDate: CheckoutManager.DeliveryDateData?,
        shipments: List<ShipperV3>?,
        handlingFee: Double?,
        recipientsData: RecipientsData?,
        shipmentTerms: List<DeliveryDayV3>?,
    ) = SummaryViewModel.SummaryData.ShipmentData(
        shipmentTypeId = shipmentTypeId.orDefault(ShipmentGroupType.Unknown),
        shipmentParams = shipmentParams,
        shipmentDate = shipmentDate,
        shipmentTypes = shipments.orEmpty(),
        deliveryHandlingFee = handlingFee,
        recipientsData = recipientsData,
        shipmentTerms = shipmentTerms.orEmpty()
    )
}
