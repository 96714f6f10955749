/*
 * Serializable route whose one field is the service type the destination decodes.
 */
package pl.velvirix.ui.feature.checkout.additional_services.variants.navigation

import kotlinx.serialization.Serializable

@Serializable
data class AdditionalServiceVariantsRoute(val additionalServiceType: String)
