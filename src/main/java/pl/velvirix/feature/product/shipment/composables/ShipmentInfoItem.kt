package pl.velvirix.feature.product.shipment.composables

/**
 * The link to the delivery details page shown below the shipment costs.
 */
object ShipmentInfoItem
