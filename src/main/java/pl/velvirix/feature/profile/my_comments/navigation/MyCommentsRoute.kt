/*
 * Serializable route key shared by the destination registration and navigation calls.
 */
package pl.velvirix.feature.profile.my_comments.navigation

import kotlinx.serialization.Serializable

@Serializable
data object MyCommentsRoute
