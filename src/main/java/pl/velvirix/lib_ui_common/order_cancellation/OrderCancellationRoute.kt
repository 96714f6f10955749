package pl.velvirix.lib_ui_common.order_cancellation

import android.os.Parcelable
import com.microsoft.clarity.e50.n
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class OrderCancellationRoute : n, Parcelable {

    /**
     * Carries both order id and order number; the cancelled route keeps only the number.
     */
    @Parcelize
    data class OrderCancellationDrawer(
        val orderId: String,
        val orderNumber: String,
    ) : OrderCancellationRoute()

    @Parcelize
    data class OrderCancelled(
        val orderNumber: String,
    ) : OrderCancellationRoute()
}
