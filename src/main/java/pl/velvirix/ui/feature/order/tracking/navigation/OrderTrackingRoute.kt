/*
 * A serializable route whose only argument is the waybill number of the order tracking
 * destination.
 */
package pl.velvirix.ui.feature.order.tracking.navigation

import kotlinx.serialization.Serializable

@Serializable
data class OrderTrackingRoute(
    val waybillNumber: String,
)
