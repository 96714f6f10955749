/*
 * Serializable typed route that carries the promotion sheet's arguments through the back stack.
 */
package pl.velvirix.feature.product.product_promotion.navigation

import kotlinx.serialization.Serializable

@Serializable
internal data class ProductPromotionInfoRoute(
    val code: String,
    val customerLimit: Int,
    val promotionEndDate: Long,
)
