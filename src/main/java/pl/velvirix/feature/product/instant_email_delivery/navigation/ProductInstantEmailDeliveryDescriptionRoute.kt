/*
 * @Serializable lets Navigation encode productId into the destination route.
 */
package pl.velvirix.feature.product.instant_email_delivery.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ProductInstantEmailDeliveryDescriptionRoute(
    val productId: String,
)
