/*
 * A serializable navigation route that carries the news id for the comment screen.
 */
package pl.velvirix.feature.news.comments.comment.navigation

import kotlinx.serialization.Serializable

@Serializable
data class NewsCommentRoute(
  val newsId: String
)
