/*
 * Defines parcelable order-cancellation routes, each also a BatchEventsMarker; the drawer route
 * holds both the order id and number.
 */
package pl.velvirix.lib_ui_common.order_cancellation

import android.os.Parcelable
import pl.velvirix.lib_ui_common.BatchEventsMarker
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class OrderCancellationRoute : BatchEventsMarker, Parcelable {

    @Parcelize
    data class OrderCancellationDrawer(
        val orderId: String,
        val orderNumber: String,
    ) : OrderCancellationRoute()

    /**
     * Holds only the order number, without the order id.
     */
    @Parcelize
    data class OrderCancelled(
        val orderNumber: String,
    ) : OrderCancellationRoute()
}
