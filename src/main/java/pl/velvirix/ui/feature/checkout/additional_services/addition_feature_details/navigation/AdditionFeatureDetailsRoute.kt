/*
 * Serializable route that carries the tooltip text shown by the details sheet.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition_feature_details.navigation

import kotlinx.serialization.Serializable

@Serializable
data class AdditionFeatureDetailsRoute(val tooltip: String)
