package pl.velvirix.feature.order_cancellation

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the order cancellation drawer, as written by the
 * openOrderCancellationRouterHostFragment action.
 */
data class OrderCancellationRouterHostFragmentArgs(
    val orderId: String,
    val orderNumber: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putString("orderId", this.orderId)
        __outBundle.putString("orderNumber", this.orderNumber)
        return __outBundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(__bundle: Bundle): OrderCancellationRouterHostFragmentArgs {
            __bundle.setClassLoader(OrderCancellationRouterHostFragmentArgs::class.java.getClassLoader())
            val __orderId: String?
            if (__bundle.containsKey("orderId")) {
                __orderId = __bundle.getString("orderId")
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __orderNumber: String?
            if (__bundle.containsKey("orderNumber")) {
                __orderNumber = __bundle.getString("orderNumber")
                if (__orderNumber == null) {
                    throw IllegalArgumentException("Argument \"orderNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderNumber\" is missing and does not have an android:defaultValue")
            }
            return OrderCancellationRouterHostFragmentArgs(__orderId, __orderNumber)
        }
    }
}
