/*
 * Supplies ShipmentAdditionalInfo values for a Compose preview: None, then Courier with the
 * delivery-for-today badge off, then with it on.
 */
package pl.velvirix.ui.feature.checkout.summary.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

private class BasketCommentStateProvider :
    PreviewParameterProvider<ShipmentSectionItem.Shipment.ShipmentAdditionalInfo> {
    /**
     * The sequence order sets the order of the three preview variants.
     */
    override val values: Sequence<ShipmentSectionItem.Shipment.ShipmentAdditionalInfo> = sequenceOf(
        ShipmentSectionItem.Shipment.ShipmentAdditionalInfo.None,
        ShipmentSectionItem.Shipment.ShipmentAdditionalInfo.Courier(showDeliveryForTodayBadge = false),
        ShipmentSectionItem.Shipment.ShipmentAdditionalInfo.Courier(showDeliveryForTodayBadge = true)
    )
}
