/*
 * Holds the menu's item list and an optional pending MenuAction; getEmpty returns one shared
 * instance with no items and no command.
 */
package pl.velvirix.feature.profile.my_comments.drawer.comment_to_evaluate_menu


data class CommentToEvaluateMenuUiState constructor(
    val items: List<Any>,
    val command: CommentToEvaluateMenuViewModel.MenuAction?,
) {
    companion object {
        private val EMPTY: CommentToEvaluateMenuUiState = CommentToEvaluateMenuUiState(items = emptyList(), command = null)
        fun getEmpty(): CommentToEvaluateMenuUiState = EMPTY
    }
}
