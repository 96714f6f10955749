/*
 * Serializable route carrying the news id and type, so navigation can encode and restore them.
 */
package pl.velvirix.feature.news.comments.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.news.NewsType

@Serializable
internal data class NewsCommentsRoute(
    val newsId: String,
    val newsType: NewsType
)
