/*
 * Type-safe serializable navigation route carrying whether the group screen is a tab root.
 */
package pl.velvirix.feature.groups.navigation

import kotlinx.serialization.Serializable

@Serializable
data class GroupRoute(
    val isTabRoot: Boolean
)
