/*
 * Holds one render snapshot of the my-comments screen: pending dialog command, loading flag,
 * listed items, message to show and whether the user has no comments.
 */
package pl.velvirix.feature.profile.my_comments

import pl.velvirix.lib_ui_common.UIMessage

data class MyCommentsUiState(
    val command: MyCommentsViewModel.DialogState?,
    val loading: Boolean,
    val items: List<Any>,
    val uiMessage: UIMessage?,
    val noComments: Boolean,
) {
    companion object {
        /**
         * Starting state with nothing loaded, no dialog, no message and the no-comments flag off.
         */
        val EMPTY = MyCommentsUiState(
            command = null,
            loading = false,
            items = emptyList(),
            uiMessage = null,
            noComments = false
        )
    }
}
