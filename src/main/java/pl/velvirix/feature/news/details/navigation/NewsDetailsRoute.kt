/*
 * Typed navigation route that carries a news id and type as serialized arguments.
 */
package pl.velvirix.feature.news.details.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.news.NewsType

@Serializable
internal data class NewsDetailsRoute(
    val newsId: String,
    val newsType: NewsType,
)
