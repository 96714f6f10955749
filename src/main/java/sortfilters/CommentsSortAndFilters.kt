package sortfilters

import pl.velvirix.ui.model.CommentsFilters
import pl.velvirix.ui.model.CommentsSortEnum

/** The filters and the sort order that the product comments list is loaded with. */
data class CommentsSortAndFilters(
    val filters: CommentsFilters,
    val sort: CommentsSortEnum
)
