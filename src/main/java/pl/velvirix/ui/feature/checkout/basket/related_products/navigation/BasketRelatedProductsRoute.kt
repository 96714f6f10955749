/*
 * Serializable type-safe route whose productId is carried as the navigation argument.
 */
package pl.velvirix.ui.feature.checkout.basket.related_products.navigation

import kotlinx.serialization.Serializable

@Serializable
data class BasketRelatedProductsRoute(
    val productId: String,
)
