/*
 * Argument-free serializable object that keys this destination for type-safe navigation.
 */
package pl.velvirix.feature.profile.my_comments.comments_to_evaluate.navigation

import kotlinx.serialization.Serializable

@Serializable
data object CommentsToEvaluateRoute
