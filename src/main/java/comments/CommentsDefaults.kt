package comments

import kotlin.collections.emptyList
import pl.velvirix.ui.model.CommentsFilters
import pl.velvirix.ui.model.CommentsSortEnum
import sortfilters.CommentsSortAndFilters

fun defaultState(): CommentsSortAndFilters {
    // Default filters: all variants included, no ratings selected and not only confirmed
    // purchases, with default sorting.
    val defaultFilters = CommentsFilters(includeAlternatives = true, rating = emptyList(), onlyConfirmedPurchase = false)
    return CommentsSortAndFilters(
        filters = defaultFilters,
        sort = CommentsSortEnum.DEFAULT
    )
}
