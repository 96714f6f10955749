/*
 * Two-argument callback that accepts a news item and its NewsType, ignores both, and returns Unit
 * without side effects.
 */
package pl.velvirix.feature.start

import kotlin.jvm.functions.Function2
import pl.velvirix.lib_composables.start.NewsItem
import pl.velvirix.lib_ui_common.news.NewsType

internal object NoOpItemTypeCallback : Function2<NewsItem.News, NewsType, Unit> {
    override fun invoke(
        item: NewsItem.News,
        userData: NewsType,
    ) {}
}
