package pl.velvirix.ui.feature.checkout

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.velvirix.R

// Safe Args style directions of CheckoutFragment; the order screen is reached through the
// graph's openOrder action.
class CheckoutFragmentDirections private constructor() {
    private data class ActionCheckoutToOrder(
        val orderId: String,
    ) : NavDirections {
        override val actionId: Int = R.id.openOrder

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("orderId", this.orderId)
                return result
            }
    }

    companion object {
        fun actionCheckoutToOrder(orderId: String): NavDirections = ActionCheckoutToOrder(orderId)
    }
}
