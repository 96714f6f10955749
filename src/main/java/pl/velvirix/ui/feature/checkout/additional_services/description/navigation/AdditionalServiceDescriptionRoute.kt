/*
 * Type-safe route for the description sheet; its single argument relies on the custom NavType
 * registered in the destination's typeMap.
 */
package pl.velvirix.ui.feature.checkout.additional_services.description.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.ui.feature.checkout.additional_services.description.AdditionalServiceDescriptionRequestingFragment

@Serializable
data class AdditionalServiceDescriptionRoute(
    val requestingFragment: AdditionalServiceDescriptionRequestingFragment,
)
