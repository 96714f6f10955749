/*
 * Typed navigation route; its serialized productId picks the product shown.
 */
package pl.velvirix.feature.product.availability.temporarily_unavailable.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ProductTemporarilyUnavailableDescriptionRoute(val productId: String)
