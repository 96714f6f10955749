package comments

import kotlin.collections.emptyList
import pl.velvirix.lib_ui_common.model.CommentsFilters
import pl.velvirix.lib_ui_common.model.CommentsSortEnum
import state.CommentsState

fun defaultState(): CommentsState {
    // Default filters: positive set, an empty ratings list and empty reviews excluded, with
    // default sorting.
    val defaultFilters = CommentsFilters(isPositive = true, ratings = EmptyLists.emptyImmutableList(), includeEmptyReviews = false)
    return CommentsState(
        filters = defaultFilters,
        activeSort = CommentsSortEnum.DEFAULT
    )
}
