/*
 * Serializable typed route that carries the maximum buy count to the sheet.
 */
package pl.velvirix.feature.product.buy_limit.navigation

import kotlinx.serialization.Serializable

@Serializable
internal data class ProductBuyLimitRoute(
    val maxBuyCount: Int,
)
