/*
 * A serializable route whose single productId field is the destination's only argument.
 */
package pl.velvirix.feature.product.availability.departments.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ProductAvailabilityInDepartmentsRoute(
    val productId: String,
)
