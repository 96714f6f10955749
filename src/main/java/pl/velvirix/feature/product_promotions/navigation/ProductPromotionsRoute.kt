/*
 * Navigation serializes both fields into the route and restores them through toRoute.
 */
package pl.velvirix.feature.product_promotions.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ProductPromotionsRoute(
    val productId: String,
    val initialBadgeId: Int,
)
