/*
 * Serializable, type-safe route that carries the NewsType for the news list.
 */
package pl.velvirix.feature.news.list.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.news.NewsType

@Serializable
data class NewsListRoute(val newsType: NewsType)
