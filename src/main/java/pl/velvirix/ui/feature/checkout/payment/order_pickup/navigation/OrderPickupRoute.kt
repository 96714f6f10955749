package pl.velvirix.ui.feature.checkout.payment.order_pickup.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.ui.feature.checkout.payment.order_pickup.OrderPickupType

/**
 * Route for [pl.velvirix.ui.feature.checkout.payment.order_pickup.OrderPickupDialog]
 * */
@Serializable
data class OrderPickupRoute(val orderPickupType: OrderPickupType)
