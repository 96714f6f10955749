/*
 * Holds one immutable snapshot of the news comments screen, and copies replace it when anything
 * changes.
 */
package pl.velvirix.feature.news.comments

import pl.velvirix.lib_ui_common.UIMessage

data class NewsCommentsUIState(
    val toolbarTitle: String,
    val items: List<Any>,
    val loading: Boolean,
    val uiMessage: UIMessage?,
    val command: NewsCommentsViewModel.DialogState?
) {

    companion object {
        /**
         * The blank starting state has an empty title and list, is not loading, and carries no
         * message or command.
         */
        val EMPTY = NewsCommentsUIState("", emptyList(), false, null, null)
    }
}
