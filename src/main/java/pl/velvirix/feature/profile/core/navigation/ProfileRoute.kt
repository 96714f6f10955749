/*
 * Declares the serializable, argument-free route object for the profile destination.
 */
package pl.velvirix.feature.profile.core.navigation

import kotlinx.serialization.Serializable

@Serializable
data object ProfileRoute
