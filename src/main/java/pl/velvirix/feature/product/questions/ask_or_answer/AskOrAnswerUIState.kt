/*
 * Holds one complete snapshot of the ask-or-answer screen in an immutable data class, so each
 * change is a new instance, typically made with copy.
 */
package pl.velvirix.feature.product.questions.ask_or_answer

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.emptyDeferrableString

data class AskOrAnswerUIState(
    val toolbarTitle: DeferrableString,
    val items: List<Any>,
    val isLoggedIn: Boolean,
    val loading: Boolean,
    val command: AskOrAnswerViewModel.UiEvent?,
    val uiMessage: UIMessage?
) {
    /**
     * items is a List<Any>, so it can mix entry types; empty also leaves command and uiMessage
     * null.
     */
    companion object {
        // Initial state: no title, no items, logged out, not loading
        val empty = AskOrAnswerUIState(emptyDeferrableString(), emptyList(), false, false, null, null)
    }
}
