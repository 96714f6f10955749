/*
 * A single route that carries the pickup type to the drawer host.
 */
package pl.velvirix.ui.feature.checkout.payment.order_pickup

import pl.velvirix.lib_ui_common.BatchEventsMarker

sealed class OrderPickupRoute : BatchEventsMarker {
    data class OrderPickup(val orderPickupType: OrderPickupType) : OrderPickupRoute()
}
