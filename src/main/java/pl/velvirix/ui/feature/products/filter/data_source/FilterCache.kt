/*
 * Holds at most one cached filter result, paired with the slug and query it was built for.
 */
package pl.velvirix.ui.feature.products.filter.data_source

import pl.velvirix.lib_ui_common.model.PromotionListingsQuery

class FilterCache {
    var cache:
        Pair<Key, PromotionListingsFilterDataSource.FilterElementsResult>? =
        null

    data class Key(
        val slug: String,
        val query: PromotionListingsQuery
    )
}
