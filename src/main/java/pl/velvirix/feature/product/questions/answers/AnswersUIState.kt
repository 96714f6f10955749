/*
 * Holds one immutable snapshot of the answers screen: title, items of any type, a loading flag, an
 * optional message and an optional command.
 */
package pl.velvirix.feature.product.questions.answers

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.emptyDeferrableString

data class AnswersUIState(
    val toolbarTitle: DeferrableString,
    val items: List<Any>,
    val loading: Boolean,
    val uiMessage: UIMessage?,
    val command: AnswersViewModel.ViewEvent?,
) {

    companion object {
        /**
         * One shared instance with nothing loaded; callers derive new states with copy, leaving it
         * unchanged.
         */
        private val EMPTY = AnswersUIState(
            toolbarTitle = emptyDeferrableString(),
            items = emptyList(),
            loading = false,
            uiMessage = null,
            command = null,
        )

        fun getEmptyState() = EMPTY
    }
}
