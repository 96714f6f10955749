package pl.velvirix.lib_ui_common.products.filter.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.velvirix.lib_ui_common.SortEnum
import pl.velvirix.lib_ui_common.model.ProductQuery
import pl.velvirix.lib_ui_common.model.PromotionListingsQuery
import pl.velvirix.lib_ui_common.model.PromotionListingsSort
import pl.velvirix.lib_ui_common.products.InspirationFilterValues
import pl.velvirix.lib_ui_common.products.model.FiltersProductQueryResult
import pl.velvirix.lib_ui_common.products.model.QueryExpand
import pl.velvirix.ui.model.CommentsFilters
import pl.velvirix.ui.model.CommentsSortEnum

/**
 * What the filter drawer edits for the list it was opened from: the current filters and sort, the
 * defaults a reset goes back to, and the sorts to choose from. One subtype per kind of list.
 */
sealed class FilterData : Parcelable {

    @Parcelize
    data class QueryProducts(
        val query: ProductQuery,
        val defaultQuery: ProductQuery,
        val sort: SortEnum,
        val sortOptions: List<SortEnum>,
        val expands: List<QueryExpand>,
        val filtersResult: FiltersProductQueryResult?,
    ) : FilterData()

    @Parcelize
    data class ProductComments(
        val productId: String,
        val filters: CommentsFilters,
        val defaultFilters: CommentsFilters,
        val sort: CommentsSortEnum,
        val defaultSort: CommentsSortEnum,
        val sortOptions: List<CommentsSortEnum>,
    ) : FilterData()

    @Parcelize
    data class PromotionListing(
        val slug: String,
        val query: PromotionListingsQuery,
        val defaultQuery: PromotionListingsQuery,
        val sortOption: PromotionListingsSort,
        val defaultSortOption: PromotionListingsSort,
    ) : FilterData()

    @Parcelize
    data class Inspiration(
        val filterValues: InspirationFilterValues,
        val defaultFilterValues: InspirationFilterValues,
        val sortOption: SortEnum,
        val defaultSortOption: SortEnum,
        val sortOptions: List<SortEnum>,
        val promotionFilters: List<PromotionFilter>,
    ) : FilterData()
}
