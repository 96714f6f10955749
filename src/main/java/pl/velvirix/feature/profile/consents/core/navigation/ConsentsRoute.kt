/*
 * Serializable argument-free data object used as the type-safe consents route.
 */
package pl.velvirix.feature.profile.consents.core.navigation

import kotlinx.serialization.Serializable

@Serializable
data object ConsentsRoute
