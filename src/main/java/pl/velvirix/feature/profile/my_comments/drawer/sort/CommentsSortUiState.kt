/*
 * Holds what the sort sheet shows: an optional sort result and its list items, with EMPTY holding
 * neither.
 */
package pl.velvirix.feature.profile.my_comments.drawer.sort

data class CommentsSortUiState(
    val command: CommentsSortViewModel.SortResult?,
    val items: List<Any>,
) {
    companion object {
        val EMPTY = CommentsSortUiState(null, emptyList())
    }
}
