/*
 * Defines the serializable route, which takes no arguments, for the additional-services sheet.
 */
package pl.velvirix.ui.feature.checkout.additional_services.core.navigation

import kotlinx.serialization.Serializable

@Serializable
data object AdditionalServicesRoute
