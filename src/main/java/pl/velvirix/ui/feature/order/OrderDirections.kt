package pl.velvirix.ui.feature.order

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.velvirix.R

/**
 * The actions the order screen opens, as Safe Args generates them: one factory per action, each
 * returning the directions with the action id and arguments of that action.
 */
class OrderDirections private constructor() {

    private data class ToSelectPaymentMethod(val orderId: String) : NavDirections {
        override val actionId: Int = R.id.openChangePaymentMethodFragment

        override val arguments: Bundle
            get() = Bundle().apply { putString("orderId", orderId) }
    }

    private data class ToDeliveryTracking(val waybillNumber: String) : NavDirections {
        override val actionId: Int = R.id.openOrderTracking

        override val arguments: Bundle
            get() = Bundle().apply { putString("waybillNumber", waybillNumber) }
    }

    companion object {
        fun toSelectPaymentMethod(orderId: String): NavDirections = ToSelectPaymentMethod(orderId)

        fun toDeliveryTracking(waybillNumber: String): NavDirections = ToDeliveryTracking(waybillNumber)
    }
}
