/*
 * A serializable object that serves as the argument-free type-safe route.
 */
package pl.velvirix.feature.profile.complaints_and_returns.navigation

import kotlinx.serialization.Serializable

@Serializable
internal data object ComplaintsAndReturnsRoute
