/*
 * Singleton handler taking a news entry plus a news type, then returning without any effect.
 */
package pl.velvirix.feature.start

import pl.velvirix.lib_composables.start.NewsItem
import pl.velvirix.lib_ui_common.news.NewsType

object OnNewsTypeSelected {
    fun onNewsTypeSelected(news: NewsItem.News, type: NewsType) { /* no-op */ }
}
