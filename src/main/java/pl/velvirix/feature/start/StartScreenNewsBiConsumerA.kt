/*
 * Singleton two-argument callback that receives a NewsItem.News and a NewsType, ignores both, and
 * returns Unit.
 */
package pl.velvirix.feature.start

import pl.velvirix.lib_composables.start.NewsItem
import pl.velvirix.lib_ui_common.news.NewsType

private object StartScreenNewsBiConsumerA : (NewsItem.News, NewsType) -> Unit {
    override fun invoke(p1: NewsItem.News, p2: NewsType ) {
    }
}
