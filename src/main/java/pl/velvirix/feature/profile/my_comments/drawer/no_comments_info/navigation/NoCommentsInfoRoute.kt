/*
 * Serializable singleton route that identifies the no-comments info destination.
 */
package pl.velvirix.feature.profile.my_comments.drawer.no_comments_info.navigation

import kotlinx.serialization.Serializable

@Serializable
data object NoCommentsInfoRoute
