package pl.velvirix.ui.feature.checkout.shipment.delivery_date_confirmation_info

/**
 * Ways a shipment arrives: by courier or at a pickup point.
 */
enum class DeliveryDateShipmentMethod {
    Courier,
    PickupPoint
}
