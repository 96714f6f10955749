package pl.velvirix.feature.profile.force_logout.navigation

import kotlinx.serialization.Serializable

/**
 * A serializable route with no arguments, so a single object identifies the destination.
 */
@Serializable
data object ForceLogoutRoute
