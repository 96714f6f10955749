/*
 * Serializable navigation destination whose productId field identifies the product for the email
 * delivery description screen.
 */
package pl.velvirix.feature.product.esd.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ProductEmailDeliveryDescriptionRoute(
    val productId: String,
)
