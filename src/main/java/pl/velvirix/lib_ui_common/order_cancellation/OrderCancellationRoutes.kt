/*
 * Defines the cancellation flow's destinations as a sealed set that kotlinx serialization can
 * encode and Parcelize can put into bundles.
 */
package pl.velvirix.lib_ui_common.order_cancellation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.BatchEventsMarker

@Serializable
sealed class OrderCancellationRoutes : BatchEventsMarker, Parcelable {

    @Parcelize
    @Serializable
    data class OrderCancellationDrawer(
        val orderId: String,
        val orderNumber: String,
    ): OrderCancellationRoutes(), Parcelable

    @Parcelize
    @Serializable
    data class OrderCancelled(val orderNumber: String): OrderCancellationRoutes(), Parcelable
}
