/*
 * Describes a news section with its entries and skeleton flag. It passes the base class a title
 * picked from the news type, and the show-all button is always enabled.
 */
package pl.velvirix.lib_composables.start

import pl.velvirix.lib_composables.ProductsItemBase
import pl.velvirix.lib_composables.R
import pl.velvirix.lib_ui_common.news.NewsType
import pl.velvirix.lib_ui_common.resource

data class NewsItem(
    val type: NewsType,
    val news: List<News>,
    override val showSkeleton: Boolean,
) : ProductsItemBase(
    title = when (type) {
        NewsType.News -> R.string.k4
        NewsType.Guide -> R.string.m4
    }.resource(),
    withShowAllButton = true,
    showSkeleton = showSkeleton,
) {

    data class News(
        val id: String,
        val photoUrl: String?,
        val title: String,
        val description: String?,
    ) {

        companion object {
            /**
             * A single shared blank entry, and every call to getEmptyItem returns this same
             * instance.
             */
            private val EMPTY = News("", null, "", null)
            fun getEmptyItem(): News = EMPTY
        }
    }
}
