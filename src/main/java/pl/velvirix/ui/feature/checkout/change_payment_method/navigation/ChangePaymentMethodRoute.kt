package pl.velvirix.ui.feature.checkout.change_payment_method.navigation

import kotlinx.serialization.Serializable

/**
 * Type-safe navigation route for the Change payment method screen.
 */

@Serializable
data class ChangePaymentMethodRoute(
    val orderId: String,
)
