/*
 * Serializable route carrying the toolbar title and HTML description text.
 */
package pl.velvirix.ui.feature.feature_description.navigation

import kotlinx.serialization.Serializable

@Serializable
data class FeatureDescriptionRoute(val name: String, val description: String)
