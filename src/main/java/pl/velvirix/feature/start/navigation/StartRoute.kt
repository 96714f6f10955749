/*
 * A serializable route key with no arguments that identifies the start destination.
 */
package pl.velvirix.feature.start.navigation

import kotlinx.serialization.Serializable

@Serializable
data object StartRoute
