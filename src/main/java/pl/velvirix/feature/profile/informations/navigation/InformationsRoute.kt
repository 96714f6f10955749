/*
 * A serializable object acting as the type-safe route of the informations destination.
 */
package pl.velvirix.feature.profile.informations.navigation

import kotlinx.serialization.Serializable

@Serializable
data object InformationsRoute
