/*
 * Immutable screen state for a news comment form, holding the author and comment inputs, a loading
 * flag, an optional message and an optional dialog command.
 */
package pl.velvirix.feature.news.comments.comment

import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.UIMessage

data class NewsCommentUIState(
    val authorInputData: InputData,
    val commentInputData: InputData,
    val loading: Boolean,
    val uiMessage: UIMessage?,
    val command: NewsCommentViewModel.DialogState?,
) {
    companion object {
        /**
         * Built once. default() returns this one instance each time, and because every property is
         * val, callers derive new states with copy().
         */
        private val DEFAULT =
            NewsCommentUIState(
                authorInputData = InputData(),
                commentInputData = InputData(),
                loading = false,
                uiMessage = null,
                command = null,
            )

        fun default() = DEFAULT
    }
}
