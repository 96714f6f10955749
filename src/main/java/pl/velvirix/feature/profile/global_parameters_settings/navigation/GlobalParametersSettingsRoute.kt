/*
 * Argument-free serializable route that identifies the global parameters settings destination.
 */
package pl.velvirix.feature.profile.global_parameters_settings.navigation

import kotlinx.serialization.Serializable

@Serializable
data object GlobalParametersSettingsRoute
