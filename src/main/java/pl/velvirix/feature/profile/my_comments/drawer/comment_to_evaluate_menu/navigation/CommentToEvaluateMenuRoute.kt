/*
 * A serializable wrapper that carries one CommentToEvaluateMenuRoutes value as the sheet's
 * navigation argument.
 */
package pl.velvirix.feature.profile.my_comments.drawer.comment_to_evaluate_menu.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.feature.profile.my_comments.drawer.comment_to_evaluate_menu.CommentToEvaluateMenuRoutes

@Serializable
data class CommentToEvaluateMenuRoute(val route: CommentToEvaluateMenuRoutes)
