/*
 * Declares the argument-free serializable route that identifies the profile details destination.
 */
package pl.velvirix.feature.profile.profile_details.navigation

import kotlinx.serialization.Serializable

@Serializable
data object ProfileDetailsRoute
