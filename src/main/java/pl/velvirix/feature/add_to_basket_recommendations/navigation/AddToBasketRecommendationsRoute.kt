/*
 * Serializable navigation route carrying a product id and promotion coupon.
 */
package pl.velvirix.feature.add_to_basket_recommendations.navigation

import kotlinx.serialization.Serializable

@Serializable
data class AddToBasketRecommendationsRoute(
    val productId: String,
    val promotionCoupon: String
)
