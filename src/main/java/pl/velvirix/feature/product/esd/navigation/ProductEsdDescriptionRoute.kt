/*
 * Serializable navigation destination whose productId field identifies the product for the ESD
 * description screen.
 */
package pl.velvirix.feature.product.esd.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ProductEsdDescriptionRoute(
    val productId: String,
)
