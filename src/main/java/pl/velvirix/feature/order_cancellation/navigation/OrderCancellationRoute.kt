/*
 * Type-safe route for the order-cancellation bottom sheet.
 */
package pl.velvirix.feature.order_cancellation.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.order_cancellation.OrderCancellationRoutes

@Serializable
data class OrderCancellationRoute(val route: OrderCancellationRoutes)
